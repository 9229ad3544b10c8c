/*
 * Decides whether the buy and sell menu button is shown, logs that choice as an analytics event,
 * and returns it wrapped in the event the home screen consumes.
 */
package com.zalmefen.ui.home

import com.zalmefen.model.Experiments
import com.zalmefen.repository.ExperimentsRepositoryImpl
import com.zalmefen.tools.manager.BRSharedPrefs
import com.zalmefen.tools.util.EventUtils.pushEvent
import com.zalmefen.ui.home.HomeScreen.E.OnShowBuyAndSell

internal suspend fun buySellMenuButtonExperiment(): OnShowBuyAndSell {
    // The button is visible only when the experiment is active and the preferred fiat code equals
    // "USD" exactly.
    val buySellButtonVisible = ExperimentsRepositoryImpl
        .isExperimentActive(Experiments.BUY_SELL_MENU_BUTTON) &&
        BRSharedPrefs.getPreferredFiatIso() == "USD"

    pushEvent(
        "experiment.buySellMenuButton",
        mapOf("show" to buySellButtonVisible.toString())
    )
    return OnShowBuyAndSell(buySellButtonVisible)
}
