/*
 * Waits for the payment of a newly placed buy and turns the outcome into the state this screen
 * renders. Polling starts in init on the IO dispatcher. A declined liveness check, an exceeded
 * limit or a missing payment reference ends in Failed straight away. Otherwise getPaymentStatus is
 * called up to MAX_POLLS times, POLL_INTERVAL_MS apart. A settled payment leads to complete(),
 * which looks up the new order id. A failed payment, or running out of polls, leads to fail(), and
 * button events afterwards only emit effects.
 */
package com.pelbenia.exchange.ui.features.buy.processing

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.successDataOrNull
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.ui.features.buy.processing.PaymentProcessingContract.Effect
import com.pelbenia.exchange.ui.features.buy.processing.PaymentProcessingContract.Event
import com.pelbenia.exchange.ui.features.buy.processing.PaymentProcessingContract.State
import com.pelbenia.exchange.utils.PlaidResponseCodeMapper
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.PaymentStatus
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.theme.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls the payment of the new order until it is settled one way or the other. A bank (ACH)
 * payment takes days to settle, so for it an accepted (pending) payment already counts as done.
 */
class PaymentProcessingViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
    private val exchangeTransactionsFetcher: ExchangeTransactionsFetcher,
    private val plaidResponseCodeMapper: PlaidResponseCodeMapper,
    private val profileManager: ProfileManager,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    companion object {
        private const val SUPPORT_URL = "https://help.support.example/"
        /**
         * With 30 polls and 2,000 ms between them, and no wait after the last poll, giving up
         * takes about 58 seconds plus the time the requests themselves take.
         */
        internal const val POLL_INTERVAL_MS = 2_000L
        internal const val MAX_POLLS = 30
    }

    private lateinit var arguments: PaymentProcessingFragmentArgs

    /**
     * Decided by the instrument passed in: a bank account counts as ACH, and every other
     * instrument is treated as a card.
     */
    private val isAch get() = arguments.paymentInstrument is PaymentInstrument.BankAccount

    init {
        // Runs once for each view model instance, so a configuration change that keeps the view
        // model does not restart polling.
        viewModelScope.launch(Dispatchers.IO) { awaitPayment() }
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = PaymentProcessingFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State = State.Processing

    override fun handleEvent(event: Event) {
        when (event) {
            Event.HomeClicked -> setEffect { Effect.Dismiss }
            // Only a Completed state with a known order id opens the details, and in any other
            // state the click is ignored.
            Event.DetailsClicked -> (currentState as? State.Completed)?.exchangeId?.let {
                setEffect { Effect.OpenDetails(it, arguments.isInstantAch) }
            }
            Event.ContactSupportClicked -> setEffect { PelbeNiaUiEffect.ResolveIntent(Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_URL))) }
            Event.TryDifferentMethodClicked -> setEffect { Effect.BackToBuyInput }
        }
    }

    private suspend fun awaitPayment() {
        // The liveness result is checked first, so a declined or over-limit user fails without any
        // network call.
        when (arguments.livenessCheckStatus) {
            LivenessCheckStatus.DECLINED -> return fail(R.string.ErrorMessages_GarsavexDeclined_Description)
            LivenessCheckStatus.LIMIT_EXCEEDED -> return fail(R.string.Buy_ExpressLimitExceeded)
            LivenessCheckStatus.NONE -> Unit
        }
        // Without a payment reference there is nothing to poll.
        val reference = arguments.paymentReference ?: return fail(R.string.Buy_ErrorProcessingPayment)
        // A card that asks for 3-D Secure is confirmed on the issuer's page meanwhile.
        arguments.redirectUrl?.let { setEffect { PelbeNiaUiEffect.ResolveIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }

        // A failed request is not fatal: it just uses up one attempt, and the loop waits and tries
        // again.
        repeat(MAX_POLLS) { attempt ->
            val status = exchangeApi.getPaymentStatus(reference)
            if (status is ApiResponse.Success) {
                val payment = status.data
                when {
                    // A PENDING bank payment counts as done, but a PENDING card payment keeps
                    // polling. Any other status also keeps polling.
                    payment.status == PaymentStatus.SUCCEEDED || (payment.status == PaymentStatus.PENDING && isAch) ->
                        return complete()
                    // The text mapped from the response code takes priority. Without one, the
                    // fallback depends on whether the payment is ACH or a card. The server's own
                    // description goes separately as message, which the screen shows instead of
                    // the description when it is present.
                    payment.status == PaymentStatus.FAILED -> return fail(
                        description = plaidResponseCodeMapper.mapToMessage(payment.responseCode)
                            ?: if (isAch) R.string.Buy_bankAccountFailureText else R.string.Buy_FailureTransactionMessage,
                        message = payment.responseCodeDescription,
                    )
                }
            }
            // There is no delay after the last attempt, so the timeout failure follows straight
            // after the final check.
            if (attempt < MAX_POLLS - 1) delay(POLL_INTERVAL_MS)
        }
        // Reached only when every poll ran out without a settled status.
        fail(R.string.Buy_ErrorProcessingPayment)
    }

    /**
     * The order is listed in the exchange history under its own id, which the payment does not
     * carry: the newest buy there is this one.
     */
    private suspend fun complete() {
        profileManager.updateProfile()
        exchangeTransactionsFetcher.refreshData()
        // A failed or empty history gives a null id, which hides the details button. With buys
        // stamped 100 and 200, the one at 200 is taken.
        val exchangeId = exchangeApi.getExchanges().successDataOrNull()
            ?.filter { it.isBuyTransaction() }
            ?.maxByOrNull { it.timestamp }
            ?.exchangeId
        setState {
            State.Completed(
                title = if (isAch) R.string.Buy_bankAccountSuccessTitle else R.string.Buy_PurchaseSuccessTitle,
                description = when {
                    // This is checked before isAch, so an instant ACH buy gets its own text
                    // whatever type of instrument it used.
                    arguments.isInstantAch -> R.string.Buy_Ach_Instant_Success_Description
                    isAch -> R.string.Buy_bankAccountSuccessText
                    else -> R.string.Buy_PurchaseSuccessText
                },
                exchangeId = exchangeId,
            )
        }
    }

    private fun fail(description: Int, message: String? = null) {
        // A list of only one method gives false, which hides the button for trying a different
        // method.
        val others = arguments.availablePaymentMethods.list.size > 1
        setState {
            State.Failed(
                title = R.string.Buy_PaymentFailed,
                description = description,
                message = message,
                canTryDifferentMethod = others,
            )
        }
    }
}
