/*
 * Routes each screen Event to one of five abstract callbacks, so an implementer writes only the
 * callbacks and inherits the dispatch. handleEvent is a default method on the interface. The three
 * Changed events are passed whole so the callback can read checked, while BackClicked and
 * DismissClicked carry no data and map to calls with no arguments.
 */
package com.pelbenia.registration.ui.features.twofactorsettings

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface TwoFactorSettingsEventHandler : PelbeNiaEventHandler<TwoFactorSettingsContract.Event> {

    override fun handleEvent(event: TwoFactorSettingsContract.Event) {
        // There is one branch for each of the five Event subclasses, so a new subclass needs both
        // a branch here and a matching callback.
        when (event) {
            is TwoFactorSettingsContract.Event.BackClicked -> onBackClicked()
            is TwoFactorSettingsContract.Event.DismissClicked -> onDismissClicked()
            is TwoFactorSettingsContract.Event.AchSellChanged -> onAchSellChanged(event)
            is TwoFactorSettingsContract.Event.SendingFundsChanged -> onSendingFundsChanged(event)
            is TwoFactorSettingsContract.Event.BuyTransactionsChanged -> onBuyTransactionsChanged(event)
        }
    }

    fun onBackClicked()

    fun onDismissClicked()

    fun onAchSellChanged(event: TwoFactorSettingsContract.Event.AchSellChanged)

    fun onSendingFundsChanged(event: TwoFactorSettingsContract.Event.SendingFundsChanged)

    fun onBuyTransactionsChanged(event: TwoFactorSettingsContract.Event.BuyTransactionsChanged)
}
