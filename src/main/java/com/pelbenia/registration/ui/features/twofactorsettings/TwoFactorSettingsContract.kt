/*
 * Declares the messages for a screen with three on/off switches: Events the UI sends, one-shot
 * Effects sent back, and the State holding each switch's value. Effects can return to the previous
 * screen, dismiss with a result code, or deliver a result object.
 */
package com.pelbenia.registration.ui.features.twofactorsettings

import com.pelbenia.common.ui.base.PelbeNiaContract

interface TwoFactorSettingsContract {

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        /**
         * Each Changed event carries the switch's new checked value, not a request to flip it.
         */
        data class AchSellChanged(val checked: Boolean) : Event()
        data class SendingFundsChanged(val checked: Boolean) : Event()
        data class BuyTransactionsChanged(val checked: Boolean) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        /**
         * resultCode is 0 unless the sender passes one.
         */
        data class Dismiss(val resultCode: Int = 0) : Effect()
        data class SetResult(val result: TwoFactorSettingsViewModel.Result) : Effect()
    }

    /**
     * All three flags default to false, so a new State shows every switch off.
     */
    data class State(
        val achSellEnabled: Boolean = false,
        val sendingFundsEnabled: Boolean = false,
        val buyTransactionsEnabled: Boolean = false,
    ) : PelbeNiaContract.State
}
