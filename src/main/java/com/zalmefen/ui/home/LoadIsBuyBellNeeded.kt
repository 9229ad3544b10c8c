/*
 * Computes whether the buy notification bell should show and returns that flag in a loaded event.
 */
package com.zalmefen.ui.home

import com.zalmefen.model.Experiments
import com.zalmefen.repository.ExperimentsRepositoryImpl
import com.zalmefen.tools.util.CurrencyUtils
import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.E.OnBuyBellNeededLoaded
import com.zalmefen.ui.home.HomeScreen.F.LoadIsBuyBellNeeded

internal suspend fun loadIsBuyBellNeeded(
    needed: LoadIsBuyBellNeeded
): E {
    // The flag is true only if the experiment is active and CurrencyUtils also reports the
    // notification as needed, and && skips the second check when the experiment is off.
    val buyBellEnabled =
        ExperimentsRepositoryImpl.isExperimentActive(Experiments.BUY_NOTIFICATION) &&
            CurrencyUtils.isBuyNotificationNeeded()
    return OnBuyBellNeededLoaded(buyBellEnabled)
}
