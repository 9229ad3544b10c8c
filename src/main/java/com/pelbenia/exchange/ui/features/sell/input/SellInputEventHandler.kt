/*
 * Turns each screen event into a call to its own handler method, so an implementer writes only the
 * on-methods and inherits the dispatch. handleEvent is the single entry point. It unpacks the
 * amount and currency-code payloads from their events and passes the other payload-carrying events
 * whole. Amount edits that arrive as events are always forwarded with changeByUser set to true.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract.Event
import java.math.BigDecimal

interface SellInputEventHandler : PelbeNiaEventHandler<Event> {
    /**
     * The when is an expression with no else branch, so the compiler requires a branch for every
     * Event subtype; adding a new subtype fails to compile until it gets a branch here.
     */
    override fun handleEvent(event: Event) = when (event) {
        is Event.DismissClicked -> onDismissClicked()
        is Event.ContinueClicked -> onContinueClicked()
        is Event.QuoteTimeoutRetry -> onQuoteTimeoutRetry()
        is Event.PaymentMethodClicked -> onPaymentMethodClicked()
        is Event.CryptoCurrencyClicked -> onCryptoCurrencyClicked()
        is Event.FiatAmountChange -> onFiatAmountChanged(event.amount, true)
        is Event.CryptoAmountChange -> onCryptoAmountChanged(event.amount, true)
        is Event.CryptoCurrencyChanged -> onCryptoCurrencyChanged(event.currencyCode)
        is Event.PlaidResultEvent -> onPlaidResultEvent(event)
        is Event.PlaidResultError -> onPlaidResultError(event)
        is Event.PlaidResultSuccess -> onPlaidResultSuccess(event)
        is Event.MoreLimitsClicked -> onMoreLimitsClicked()
        is Event.SegmentedButtonClicked -> onSegmentedButtonClicked(event)
        is Event.PaymentMethodResultReceived -> onPaymentMethodResultReceived(event)
        is Event.TwoFactorConfirmationResultReceived -> onTwoFactorConfirmationResultReceived(event)
        is Event.IncreaseLimitsClicked -> onIncreaseLimitsClicked()
        is Event.PlaidConnectedDialogResultReceived -> onPlaidConnectedDialogResultReceived(event)
        is Event.GarsavexResultReceived -> onGarsavexResultReceived(event)
    }

    fun onDismissClicked()

    fun onContinueClicked()

    fun onQuoteTimeoutRetry()

    fun onPaymentMethodClicked()

    fun onCryptoCurrencyClicked()

    /**
     * changeByUser tells the implementer whether the user made the change; handleEvent always
     * passes true, so a call with false can only come from code outside this dispatch.
     */
    fun onFiatAmountChanged(
        fiatAmount: BigDecimal,
        changeByUser: Boolean
    )

    /**
     * Same contract as onFiatAmountChanged; the event path always passes true for changeByUser.
     */
    fun onCryptoAmountChanged(
        cryptoAmount: BigDecimal,
        changeByUser: Boolean
    )

    /**
     * Receives only the currency code taken from CryptoCurrencyChanged, not the event itself.
     */
    fun onCryptoCurrencyChanged(currencyCode: String)

    fun onPlaidResultEvent(result: Event.PlaidResultEvent)

    fun onPlaidResultError(result: Event.PlaidResultError)

    fun onPlaidResultSuccess(result: Event.PlaidResultSuccess)

    fun onMoreLimitsClicked()

    fun onSegmentedButtonClicked(event: Event.SegmentedButtonClicked)

    fun onPaymentMethodResultReceived(event: Event.PaymentMethodResultReceived)

    fun onTwoFactorConfirmationResultReceived(event: Event.TwoFactorConfirmationResultReceived)

    fun onIncreaseLimitsClicked()

    fun onPlaidConnectedDialogResultReceived(event: Event.PlaidConnectedDialogResultReceived)

    fun onGarsavexResultReceived(event: Event.GarsavexResultReceived)
}
