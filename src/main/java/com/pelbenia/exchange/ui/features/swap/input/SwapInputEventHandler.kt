/*
 * Routes swap input events to one method each, so the view model implements plain methods instead
 * of matching on events itself. Tap and dialog events call a method with no arguments, while
 * events carrying a value hand over just that value: the authentication flag, a currency code, an
 * amount or the two-factor result. The eighteen events of the contract meet eighteen branches
 * here, so a new event needs both a new method and a new branch.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.math.BigDecimal

interface SwapInputEventHandler : PelbeNiaEventHandler<SwapInputContract.Event> {

    /**
     * Each method stands for one event; the implementer decides what state or effect follows.
     */
    fun onDismissClicked()
    fun onConfirmClicked()
    fun onSourceCurrencyClicked()
    fun onDestinationCurrencyClicked()
    fun onReplaceCurrenciesClicked()
    fun onMoreLimitsClicked()
    fun onIncreaseLimitsClicked()
    fun onConfirmationDialogConfirmed()
    fun onCheckAssetsDialogDismissed()
    fun onUserAuthenticationResult(authenticated: Boolean)
    fun onSourceCurrencyChanged(currencyCode: String)
    fun onDestinationCurrencyChanged(currencyCode: String)
    /**
     * The four amount methods differ only in which card field the amount was read from.
     */
    fun onSourceCryptoAmountChanged(amount: BigDecimal)
    fun onSourceFiatAmountChanged(amount: BigDecimal)
    fun onDestinationCryptoAmountChanged(amount: BigDecimal)
    fun onDestinationFiatAmountChanged(amount: BigDecimal)
    /**
     * result can be null and reaches the method unchanged.
     */
    fun onTwoFactorConfirmationResultReceived(result: ConfirmTwoFactorActionHandler.Result?)
    fun onGarsavexResultReceived()

    /**
     * Each Event goes to exactly one handler method.
     */
    override fun handleEvent(event: SwapInputContract.Event) {
        // Object events match by equality, while data class events need an is check because each
        // one is a new instance.
        when (event) {
            SwapInputContract.Event.DismissClicked -> onDismissClicked()
            SwapInputContract.Event.ConfirmClicked -> onConfirmClicked()
            SwapInputContract.Event.SourceCurrencyClicked -> onSourceCurrencyClicked()
            SwapInputContract.Event.DestinationCurrencyClicked -> onDestinationCurrencyClicked()
            SwapInputContract.Event.ReplaceCurrenciesClicked -> onReplaceCurrenciesClicked()
            SwapInputContract.Event.MoreLimitsClicked -> onMoreLimitsClicked()
            SwapInputContract.Event.IncreaseLimitsClicked -> onIncreaseLimitsClicked()
            SwapInputContract.Event.ConfirmationDialogConfirmed -> onConfirmationDialogConfirmed()
            SwapInputContract.Event.CheckAssetsDialogDismissed -> onCheckAssetsDialogDismissed()
            // The single object event with no button behind it is grouped with the other objects
            // before the value-carrying events.
            SwapInputContract.Event.GarsavexResultReceived -> onGarsavexResultReceived()
            is SwapInputContract.Event.UserAuthenticationResult -> onUserAuthenticationResult(event.authenticated)
            is SwapInputContract.Event.SourceCurrencyChanged -> onSourceCurrencyChanged(event.currencyCode)
            is SwapInputContract.Event.DestinationCurrencyChanged -> onDestinationCurrencyChanged(event.currencyCode)
            is SwapInputContract.Event.SourceCryptoAmountChanged -> onSourceCryptoAmountChanged(event.amount)
            is SwapInputContract.Event.SourceFiatAmountChanged -> onSourceFiatAmountChanged(event.amount)
            is SwapInputContract.Event.DestinationCryptoAmountChanged -> onDestinationCryptoAmountChanged(event.amount)
            is SwapInputContract.Event.DestinationFiatAmountChanged -> onDestinationFiatAmountChanged(event.amount)
            is SwapInputContract.Event.TwoFactorConfirmationResultReceived -> onTwoFactorConfirmationResultReceived(event.result)
        }
    }
}
