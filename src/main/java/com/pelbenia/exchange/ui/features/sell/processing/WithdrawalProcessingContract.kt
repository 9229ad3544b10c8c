/*
 * Defines the withdrawal result screen's contract. State holds either a completed or a failed
 * withdrawal, each with its own title and description string resources. Event lists the user's
 * taps, and Effect lists the navigation the screen can trigger.
 */
package com.pelbenia.exchange.ui.features.sell.processing

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.network.exchange.model.PaymentInstrument

class WithdrawalProcessingContract : PelbeNiaContract {

    sealed class State : PelbeNiaContract.State {
        /**
         * Title and description are fixed resources, whatever the payment instrument or reference.
         */
        data class WithdrawalCompleted(
            val paymentInstrument: PaymentInstrument,
            val paymentReference: String,
        ) : State() {
            val title = R.string.Sell_WithdrawalSuccessTitle
            val description = R.string.Sell_WithdrawalSuccessText
        }

        data class WithdrawalFailed(
            val paymentInstrument: PaymentInstrument,
            val livenessCheckStatus: LivenessCheckStatus?,
        ) : State() {
            val title = R.string.Swap_ErrorProcessingTransaction
            /**
             * Computed on each read. The liveness status is checked before the instrument, so a
             * Card with DECLINED status gets the declined text, not the card failure text. With a
             * null or other status, an instrument that is neither Card nor BankAccount throws
             * IllegalStateException.
             */
            val description: Int
                get() = when {
                    livenessCheckStatus == LivenessCheckStatus.LIMIT_EXCEEDED -> R.string.ErrorMessages_LivenessCheckLimit_Description
                    livenessCheckStatus == LivenessCheckStatus.DECLINED -> R.string.ErrorMessages_GarsavexDeclined_Description
                    paymentInstrument is PaymentInstrument.Card -> R.string.Buy_FailureTransactionMessage
                    paymentInstrument is PaymentInstrument.BankAccount -> R.string.Sell_WithdrawalErrorText
                    else -> throw IllegalStateException("Invalid state")
                }
        }
    }

    sealed class Event : PelbeNiaContract.Event {
        object TryDifferentMethodClicked : Event()
        object ContactSupportClicked : Event()
        object BackToHomeClicked : Event()
        object SellDetailsClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
        object BackToSell : Effect()
        /**
         * Carries the exchange id that the details screen needs.
         */
        data class GoToSellDetails(val exchangeId: String) : Effect()
    }
}
