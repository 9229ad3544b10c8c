package com.pelbenia.exchange.ui.features.buy.processing

import androidx.annotation.StringRes
import com.pelbenia.common.ui.base.PelbeNiaContract

/**
 * Waits for the payment of a placed buy order and tells how it ended.
 */
interface PaymentProcessingContract {

    sealed class State : PelbeNiaContract.State {
        object Processing : State()

        /** [exchangeId] is the order the details screen shows; null while it is not yet listed. */
        data class Completed(
            @StringRes val title: Int,
            @StringRes val description: Int,
            val exchangeId: String?,
        ) : State()

        /** [message] is the server's reason when it gave one; [description] otherwise. */
        data class Failed(
            @StringRes val title: Int,
            @StringRes val description: Int,
            val message: String? = null,
            /** Offer another method only when the user has one to try. */
            val canTryDifferentMethod: Boolean,
        ) : State()
    }

    sealed class Event : PelbeNiaContract.Event {
        object HomeClicked : Event()
        object DetailsClicked : Event()
        object ContactSupportClicked : Event()
        object TryDifferentMethodClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
        object BackToBuyInput : Effect()
        data class OpenDetails(val exchangeId: String, val isInstantAch: Boolean) : Effect()
    }
}
