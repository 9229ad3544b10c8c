/*
 * Models the SSN entry screen's state, the user actions it can raise and the one-shot navigation
 * outcomes, including continuing to the sell input screen.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.SellScreenType

class SellSsnInputContract : PelbeNiaContract {
    /**
     * The defaults describe an empty screen: no input error, confirm button disabled and no
     * loading indicator.
     */
    data class State(
        val ssn: String = "",
        val inputError: Boolean = false,
        val confirmButtonEnabled: Boolean = false,
        val loadingIndicator: Boolean = false,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object ConfirmClicked : Event()

        object BackClicked : Event()

        object DismissClicked : Event()

        data class SsnInputChanged(
            val ssn: String,
        ) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object GoBack : Effect()

        object Dismiss : Effect()

        /**
         * The withdrawal currency is nullable, so this effect can be emitted without one.
         */
        data class GoToSellInput(
            val targetWithdrawalCryptoCurrency: String?,
            val screenType: SellScreenType,
        ) : Effect()
    }
}
