/*
 * Drives the sell (withdraw crypto to card or bank) input screen: at construction it loads payment
 * instruments, supported currencies, preselected wallets, the crypto balance and a first quote,
 * then answers UI events by copying the Loaded state and emitting effects. Amounts are converted
 * in both directions with the rates held in state, and each change of crypto currency fetches the
 * balance and wallet status again and requests a new quote, whose success recomputes the amounts.
 * ACH bank accounts are linked or relinked through Plaid, and limit increases go either to a web
 * page or to a Garsavex KYC session. Most handlers act only once the state is Loaded, and
 * `arguments` must be parsed before the initial load reads it.
 */
package com.pelbenia.exchange.ui.features.sell.input

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R as themeR
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.SpannableHelper
import com.pelbenia.common.utils.successDataOrNull
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.requireSuccessData
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.data.usecase.GetCryptoBalance
import com.pelbenia.exchange.data.usecase.GetPlaidAccountIdForRelinking
import com.pelbenia.exchange.data.usecase.GetSellBuyPreselectedWallets
import com.pelbenia.exchange.data.usecase.GetWalletEnabled
import com.pelbenia.exchange.ui.features.buy.input.BuyInputViewModel
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract.Effect
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract.Event
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract.State
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.PlaidLinkResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.exchange.type.PaymentInstrumentStatus
import com.pelbenia.network.exchange.type.PaymentInstrumentType
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Most state changes and effects are built by reducer and effect objects that take this view model
 * or a snapshot of the Loaded state.
 */
class SellInputViewModel(
    stateSavedStateHandle: SavedStateHandle,
    internal val exchangeApi: ExchangeApi,
    internal val profileManager: ProfileManager,
    internal val appContextProvider: AppContextProvider,
    private val validator: SellInputFragmentValidator,
    private val getCryptoBalance: GetCryptoBalance,
    private val getWalletEnabled: GetWalletEnabled,
    private val getPreselectedWallets: GetSellBuyPreselectedWallets,
    private val getPlaidAccountIdForRelinking: GetPlaidAccountIdForRelinking,
    private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
) : PelbeNiaViewModel<State, Event, Effect>(stateSavedStateHandle),
    SellInputEventHandler {

    companion object {
        const val PLAID_CONNECTED_DIALOG_REQUEST_KEY = "plaid_connected_request"
        /**
         * Shares the dialog arguments with BuyInputViewModel, so the button id checked in
         * onPlaidConnectedDialogResultReceived is the buy flow's second button.
         */
        val PLAID_CONNECTED_DIALOG_ARGS = BuyInputViewModel.PLAID_CONNECTED_DIALOG_ARGS
    }

    /**
     * Only fiat currency supported for this feature at the moment.
     */
    internal val currentFiatCurrency = "USD"

    /**
     * Set by parseArguments, and read by loadInitialData for the target crypto currency and the
     * screen type; reading it before it is set throws, and the catch in loadInitialData then shows
     * the error state.
     */
    internal lateinit var arguments: SellInputFragmentArgs

    /**
     * Loading starts at construction; until it finishes the state is Loading, so handlers that
     * need currentLoadedState return early.
     */
    init {
        loadInitialDataAsync()
    }

    /**
     * Null while Loading or in the error state, which turns most handlers into no-ops.
     */
    internal val currentLoadedState
        get() = state.value as? State.Loaded

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = SellInputFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State.Loading

    override fun onDismissClicked() {
        setEffect(DismissClickedEffect)
    }

    /**
     * Does nothing without a quote or a selected payment method; a validation error updates the
     * state and shows the error instead of opening the preview.
     */
    override fun onContinueClicked() {
        val state = currentLoadedState ?: return
        val quote = state.quoteResponse ?: return
        val paymentInstrument = state.selectedPaymentMethod ?: return

        val validationError = validator.validateStateOnButtonClick(state)
        if (validationError != null) {
            setState(ContinueClickedStateUpdate(state))
            setEffect(ValidationErrorEffect(validationError, this))
            return
        }

        setEffect(
            OpenWithdrawalPreviewEffect(
                state = state,
                quoteResponse = quote,
                paymentInstrument = paymentInstrument
            )
        )
    }

    /**
     * Retries with the currency pair and quote type currently in the state.
     */
    override fun onQuoteTimeoutRetry() = requestNewQuote()

    override fun onMoreLimitsClicked() {
        val profile = currentLoadedState?.profile ?: return
        setEffect(MoreLimitsEffect(profile))
    }

    /**
     * An approved profile opens the limits page in a browser; any other status starts a KYC
     * session.
     */
    override fun onIncreaseLimitsClicked() {
        val profile = profileManager.getProfile()
        // A missing profile counts as not approved and leads to a Garsavex session.
        if (profile?.kycStatus == KycStatus.KYC_APPROVED) {
            setEffect(
                IncreaseLimitsResolveEffect(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://exchange-app.example/limits")
                    )
                )
            )
        } else {
            requestGarsavexSession()
        }
    }

    /**
     * findLast picks the last matching instrument: any bank account for ACH, and for card only a
     * card whose usedOnBuy is true (null counts as false). For example, [Bank A, Card X used, Bank
     * B] gives Bank B for ACH and Card X for card; if no card was used on buy, the selection
     * becomes null.
     */
    override fun onSegmentedButtonClicked(event: Event.SegmentedButtonClicked) {
        val newState = currentLoadedState?.run {
            copy(
                screenType = event.screenType,
                selectedPaymentMethod = paymentInstruments.findLast {
                    when (it) {
                        is PaymentInstrument.BankAccount -> event.screenType == SellScreenType.WITHDRAW_ACH
                        is PaymentInstrument.Card -> event.screenType == SellScreenType.WITHDRAW_CARD && it.usedOnBuy == true
                    }
                }
            )
        }
        // After switching, the balance and quote are reloaded for the current crypto currency and
        // a bank account that needs relinking is reported.
        if (newState != null) {
            setState(SegmentedButtonState(newState))
            onCryptoCurrencyChanged(newState.cryptoCurrency)
            checkIfAchPaymentMethodUnlinked(newState)
        }
    }

    override fun onCryptoCurrencyClicked() {
        val state = currentLoadedState ?: return
        setEffect(CryptoCurrencyClickedEffect(state))
    }

    /**
     * Both lookups run before the state is read, so if the state is no longer Loaded by then the
     * update, the amount effects and the new quote are all skipped.
     */
    override fun onCryptoCurrencyChanged(currencyCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val currencyBalance = getCryptoBalance(currencyCode)
            val currencyEnabled = getWalletEnabled(currencyCode)
            val state = currentLoadedState ?: return@launch
            setState(
                CryptoCurrencyChangedStateUpdate(
                    viewModel = this@SellInputViewModel,
                    loaded = state,
                    currencyCode = currencyCode,
                    sourceBalance = currencyBalance,
                    isWalletEnabled = currencyEnabled
                )
            )
            // The amount effects go out before the new quote arrives; the quote's success path
            // calls onFiatAmountChanged to recompute them with the new rate.
            updateAmounts(
                fiatAmountChangedByUser = false,
                cryptoAmountChangedByUser = false
            )
            requestNewQuote()
        }
    }

    /**
     * Converts fiat to crypto with oneFiatUnitToCryptoRate; BigDecimal multiply adds scales and
     * does not round, so 100.00 × 0.00002 gives 0.0020000. The copy is validated, which sets
     * continueButtonEnabled.
     */
    override fun onFiatAmountChanged(fiatAmount: BigDecimal, changeByUser: Boolean) {
        currentLoadedState?.run {
            setState {
                val cryptoAmount = fiatAmount.multiply(oneFiatUnitToCryptoRate)
                copy(
                    fiatAmount = fiatAmount,
                    cryptoAmount = cryptoAmount
                ).validate()
            }
            updateAmounts(
                fiatAmountChangedByUser = changeByUser,
                cryptoAmountChangedByUser = false
            )
        }
    }

    /**
     * The reverse conversion: 0.5 × 40000 gives a fiat amount of 20000.0, then the copy is
     * validated and the crypto field is marked as changed by the user.
     */
    override fun onCryptoAmountChanged(cryptoAmount: BigDecimal, changeByUser: Boolean) {
        currentLoadedState?.run {
            setState {
                val fiatAmount = cryptoAmount.multiply(oneCryptoUnitToFiatRate)
                copy(
                    fiatAmount = fiatAmount,
                    cryptoAmount = cryptoAmount
                ).validate()
            }
            updateAmounts(fiatAmountChangedByUser = false, cryptoAmountChangedByUser = true)
        }
    }

    /**
     * The card screen opens the card list; the ACH screen starts Plaid linking or reports an
     * account already connected.
     */
    override fun onPaymentMethodClicked() {
        val state = currentLoadedState ?: return
        when (state.screenType) {
            SellScreenType.WITHDRAW_CARD -> onCreditCardClicked()
            SellScreenType.WITHDRAW_ACH -> onAchPaymentsClicked()
            else -> Unit
        }
    }

    /**
     * Only the Plaid dialog's second button opens the help page; any other result is ignored.
     */
    override fun onPlaidConnectedDialogResultReceived(event: Event.PlaidConnectedDialogResultReceived) {
        if (event.result == PLAID_CONNECTED_DIALOG_ARGS.secondButton?.resEventId) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://help.exchange-app.example/")
            )
            setEffect(PlaidConnectedResolveEffect(intent))
        }
    }

    /**
     * A selection is stored and validated; a cancel reloads the instruments only when the payment
     * method screen reports changed data.
     */
    override fun onPaymentMethodResultReceived(event: Event.PaymentMethodResultReceived) {
        when (val result = event.result) {
            is PaymentMethodFragment.Result.Selected -> {
                currentLoadedState?.let { state ->
                    setState {
                        state.copy(selectedPaymentMethod = result.paymentInstrument).validate()
                    }
                }
            }
            is PaymentMethodFragment.Result.Cancelled -> {
                if (result.dataUpdated) {
                    refreshPaymentInstruments()
                }
            }
        }
    }

    /**
     * The Plaid event is only forwarded; the state is the same at start and end, and the response
     * is ignored.
     */
    override fun onPlaidResultEvent(result: Event.PlaidResultEvent) {
        callApi(
            startState = { currentState },
            endState = { currentState },
            action = {
                exchangeApi.postPlaidEvent(
                    result.event
                )
            },
            callback = PlaidResultEventIgnore
        )
    }

    /**
     * The error effect is emitted right away and does not wait for the error to be posted.
     */
    override fun onPlaidResultError(result: Event.PlaidResultError) {
        callApi(
            startState = { currentState },
            endState = { currentState },
            action = { exchangeApi.postPlaidError(result.result) },
            callback = PlaidResultErrorIgnore
        )
        setEffect(PlaidConnectionErrorEffect)
    }

    /**
     * A confirmed second factor reloads everything from scratch; any other result shows the error
     * state.
     */
    override fun onTwoFactorConfirmationResultReceived(event: Event.TwoFactorConfirmationResultReceived) {
        when (event.result) {
            is ConfirmTwoFactorActionHandler.Result.Success -> {
                loadInitialDataAsync()
            }
            else -> showErrorState()
        }
    }

    override fun onPlaidResultSuccess(result: Event.PlaidResultSuccess) {
        val state = currentLoadedState ?: return
        // The relink id comes from the current selection before the call; with no selection it is
        // null and the token links a new account.
        val accountIdForRelink = state.selectedPaymentMethod?.let { getPlaidAccountIdForRelinking(it) }

        callApi(
            startState = PlaidResultSuccessState(state),
            endState = { currentState },
            action = {
                exchangeApi.postPlaidToken(
                    result.result,
                    accountIdForRelink
                )
            },
            callback = { apiResponse: ApiResponse<Response<Unit>> ->
                when (apiResponse) {
                    is ApiResponse.Success -> {
                        // The info effect gets the same relink id that was sent, and the ACH
                        // refresh may then replace the selection with a usable bank account.
                        setEffect(PlaidRelinkInfoEffect(accountIdForRelink))
                        refreshAchPaymentInstruments()
                    }
                    is ApiResponse.Error -> {
                        // On failure the loading state set by PlaidResultSuccessState is undone on
                        // the latest Loaded state before the error effect.
                        currentLoadedState?.let {
                            setState(PlaidResultSuccessStateReset(it))
                        }
                        when (apiResponse) {
                            is ApiResponse.Error.Api -> {
                                setEffect(PlaidResultApiErrorEffect(apiResponse))
                            }
                            is ApiResponse.Error.Internal -> {
                                setEffect(PlaidResultInternalErrorEffect(apiResponse))
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onGarsavexResultReceived(event: Event.GarsavexResultReceived) {
        // The session url stored in the state is used; the content of the Garsavex result is not
        // read.
        currentLoadedState?.garsavexSessionUrl?.let { sessionUrl ->
            setEffect(GarsavexPendingEffect(sessionUrl))
        }
    }

    /**
     * Only on the ACH screen; a card, a null selection or a linked account emits nothing.
     */
    private fun checkIfAchPaymentMethodUnlinked(newState: State.Loaded) {
        if (newState.screenType != SellScreenType.WITHDRAW_ACH) {
            return
        }

        val currentPaymentMethod = newState.selectedPaymentMethod as? PaymentInstrument.BankAccount
        if (currentPaymentMethod?.isRelinkingRequired == true) {
            setEffect(AchAccountUnlinkedError())
        }
    }

    /**
     * A failed fetch gives an empty list, so any selection counts as removed and is cleared.
     */
    private fun refreshPaymentInstruments(
        callback: (State.Loaded) -> Unit = RefreshPaymentInstrumentsIgnore
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val newPaymentInstruments =
                exchangeApi.getSellPaymentInstruments().successDataOrNull() ?: emptyList()

            val state = currentLoadedState ?: return@launch
            val currentMethod = state.selectedPaymentMethod
            // A method survives only if an instrument of the same kind has its id: a selected Card
            // with id 7 counts as removed when only a BankAccount with id 7 is returned.
            val isMethodRemoved = newPaymentInstruments.none {
                when {
                    it is PaymentInstrument.Card && currentMethod is PaymentInstrument.Card -> it.id == currentMethod.id
                    it is PaymentInstrument.BankAccount && currentMethod is PaymentInstrument.BankAccount -> it.id == currentMethod.id
                    else -> false
                }
            }

            val newState = if (isMethodRemoved) {
                state.copy(
                    paymentInstruments = newPaymentInstruments,
                    selectedPaymentMethod = null,
                    fullScreenLoadingVisible = false
                )
            } else {
                state.copy(
                    paymentInstruments = newPaymentInstruments,
                    fullScreenLoadingVisible = false
                )
            }
            // The callback gets the copied state, not the result of the reducer, and runs on the IO
            // dispatcher.
            setState(RefreshedPaymentInstrumentsState(newState))
            callback(newState)
        }
    }

    /**
     * The effect carries only the cards together with the full instrument list.
     */
    private fun onCreditCardClicked() {
        val currentState = currentLoadedState ?: return
        val cards = currentState.paymentInstruments.filterIsInstance<PaymentInstrument.Card>()
        setEffect(CreditCardClickEffect(cards, currentState.paymentInstruments))
    }

    /**
     * The cast requires the selection to be a bank account or null. A linked account that needs no
     * relink stops here; otherwise a link token is requested, for a new account when nothing is
     * selected or for relinking the selected one.
     */
    private fun onAchPaymentsClicked() {
        val state = currentLoadedState ?: return
        val bankAccount = state.selectedPaymentMethod as PaymentInstrument.BankAccount?
        if (bankAccount != null && !bankAccount.isRelinkingRequired) {
            setEffect(PlaidAlreadyConnectedError())
            return
        }
        val accountIdForLinking = bankAccount?.let { getPlaidAccountIdForRelinking(it) }
        callApi(
            startState = { currentState },
            endState = { currentState },
            action = {
                exchangeApi.getPlaidLink(
                    accountIdForLinking
                )
            },
            callback = { apiResponse: ApiResponse<PlaidLinkResponse> ->
                when (apiResponse) {
                    is ApiResponse.Success -> {
                        // Emitted even when the response has no data; the token is then null.
                        apiResponse.data?.linkToken.let {
                            setEffect(ConnectBankAccountEffect(it))
                        }
                    }
                    is ApiResponse.Error.Api -> {
                        // API and internal errors map to separate effects.
                        setEffect(PlaidApiErrorEffect(apiResponse))
                    }
                    is ApiResponse.Error.Internal -> {
                        setEffect(PlaidInternalErrorEffect(apiResponse))
                    }
                }
            }
        )
    }

    /**
     * Reloads the payment instruments and, when the selected one is no longer a usable
     * bank account, selects the last bank account in the list.
     */
    private fun refreshAchPaymentInstruments() = refreshPaymentInstruments { newState ->
        if (shouldReplaceAchPaymentMethod(newState)) {
            // Null when the refreshed list has no bank account.
            val replacingPaymentMethod =
                newState.paymentInstruments.lastOrNull { it.type == PaymentInstrumentType.BANK_ACCOUNT }
            setState(AchPaymentInstrumentState(this@SellInputViewModel, newState, replacingPaymentMethod))
        }
    }

    /**
     * True when nothing is selected, when the selection is a card, or when the bank account's
     * status is not OK.
     */
    private fun shouldReplaceAchPaymentMethod(state: State.Loaded): Boolean {
        val selectedPaymentInstrument = state.selectedPaymentMethod
        return selectedPaymentInstrument == null ||
                selectedPaymentInstrument !is PaymentInstrument.BankAccount ||
                selectedPaymentInstrument.status != PaymentInstrumentStatus.OK
    }

    /**
     * Two effects in fixed order, fiat then crypto, each flagging whether that field was edited by
     * the user so the screen can tell user input apart from recomputed values.
     */
    private fun updateAmounts(fiatAmountChangedByUser: Boolean, cryptoAmountChangedByUser: Boolean) {
        val state = currentLoadedState ?: return
        setEffect(UpdateAmountsFiatEffect(state, fiatAmountChangedByUser))
        setEffect(UpdateAmountsCryptoEffect(state, cryptoAmountChangedByUser))
    }

    /**
     * Runs on the IO dispatcher; loadInitialData catches its own exceptions.
     */
    private fun loadInitialDataAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            loadInitialData()
        }
    }

    /**
     * Any exception in these steps ends in the error state, so a failed instrument or currency
     * request leaves the screen without a Loaded state.
     */
    private suspend fun loadInitialData() {
        try {
            val paymentInstruments =
                exchangeApi.getSellPaymentInstruments().requireSuccessData()
            val supportedCurrencies =
                exchangeApi.getSupportedCurrencies().requireSuccessData()
            val (preselectedCardCurrency, preselectedAchCurrency) = getPreselectedWallets(
                arguments.targetWithdrawalCryptoCurrency,
                supportedCurrencies
            )
            // The screen type from the arguments picks the card or ACH preselected wallet and the
            // matching exchange type for the quote.
            val (preselectedWalletCurrency, exchangeType) = when (arguments.screenType) {
                SellScreenType.WITHDRAW_CARD -> preselectedCardCurrency to ExchangeType.SELL_CARD
                SellScreenType.WITHDRAW_ACH -> preselectedAchCurrency to ExchangeType.SELL_ACH
            }
            val cryptoCurrencyBalance = getCryptoBalance(preselectedWalletCurrency)

            val isEnabled = getWalletEnabled(preselectedWalletCurrency)
            // A disabled wallet only adds a notice; loading and the quote request still go on.
            if (!isEnabled) {
                showDisabledCurrencyEffect(preselectedWalletCurrency)
            }

            // No start or end state is given; QuoteResultHandler builds the Loaded state from the
            // quote and the data gathered above.
            callApi(
                action = {
                    QuoteRequest(
                        viewModel = this,
                        selectedWallet = preselectedWalletCurrency,
                        exchangeType = exchangeType
                    )()
                },
                callback = QuoteResultHandler(
                    viewModel = this,
                    instrumentsResponse = paymentInstruments,
                    supportedCurrenciesResponse = supportedCurrencies,
                    selectedWalletCard = preselectedCardCurrency,
                    selectedWalletAch = preselectedAchCurrency,
                    sourceCryptoBalance = cryptoCurrencyBalance,
                    isSelectedWalletEnabled = isEnabled
                )
            )
        } catch (_: Exception) {
            showErrorState()
        }
    }

    /**
     * The currency code is uppercased into the notice, and both the link and the manage-assets
     * text are made clickable.
     */
    private fun showDisabledCurrencyEffect(currencyCode: String) {
        val ctx = appContextProvider.get()
        val link = ctx.getString(themeR.string.Buy_Ach_WalletDisabled_Link)
        val manage = ctx.getString(themeR.string.Buy_Ach_WalletDisabled_ManageAssets)
        val notice = ctx.getString(
            themeR.string.Buy_Ach_WalletDisabled_android, currencyCode.uppercase(), link, manage
        )
        // Tapping the clickable text emits DisabledCurrencySpannableEffect.
        val bold = SpannableHelper.clickableText(notice, link, arrayOf(link, manage)) {
            setEffect(DisabledCurrencySpannableEffect)
        }
        setEffect(ShowDisabledCurrencyEffect(bold))
    }

    /**
     * The request uses the crypto currency, fiat currency and quote type of the state read at call
     * time.
     */
    private fun requestNewQuote() {
        val state = currentLoadedState ?: return
        callApi(
            startState = RequestNewQuoteLoadingState(state),
            action = {
                exchangeApi.getQuote(
                    from = state.cryptoCurrency,
                    to = state.fiatCurrency,
                    type = state.quoteType
                )
            },
            callback = { apiResponse: ApiResponse<QuoteResponse> ->
                if (apiResponse is ApiResponse.Success) {
                    currentLoadedState?.let {
                        setState(
                            NewQuoteLoadedState(
                                response = apiResponse,
                                latestState = it
                            )
                        )
                        // Keeps the fiat amount and recomputes crypto with the new rate: 100 at a
                        // rate of 0.000021 gives 0.0021.
                        onFiatAmountChanged(it.fiatAmount, changeByUser = false)
                    }
                } else if (apiResponse is ApiResponse.Error) {
                    // Access and two-factor errors are handled here; every other error goes to
                    // NewQuoteFailureHandler.
                    handleGetQuoteError(apiResponse, NewQuoteFailureHandler(this))
                }
            }
        )
    }

    /**
     * Access denied refreshes the profile and dismisses the quote error; a two-factor demand
     * starts verification with the response; anything else runs the caller's generic handler.
     */
    internal fun handleGetQuoteError(apiResponse: ApiResponse.Error, genericError: () -> Unit) {
        when (apiResponse) {
            is ApiResponse.Error.Api.AccessDenied -> {
                profileManager.updateProfile()
                setEffect(DismissQuoteError())
            }
            is ApiResponse.Error.Api.TwoFactorRequired -> {
                setEffect(TwoFactorVerificationEffect(apiResponse))
            }
            else -> genericError()
        }
    }

    /**
     * The error state is set before the error effect is sent.
     */
    internal fun showErrorState() {
        setState(ShowErrorStateReducer)
        setEffect(ShowErrorStateEffect)
    }

    /**
     * Does nothing unless Loaded, so an increase-limits tap for an unapproved profile is ignored
     * while loading. If neither use case callback fires before it returns, outcome stays the empty
     * lambda and nothing follows.
     */
    private fun requestGarsavexSession() {
        val state = currentLoadedState ?: return
        callApi(
            startState = GarsavexSessionLoadingState(state),
            endState = RequestGarsavexSessionResetState(state),
            action = {
                // The outcome is handled after endState has restored the snapshot, so the session
                // url stored by the success handler is kept for the Garsavex result.
                var outcome: () -> Unit = {}
                getGarsavexSessionForKyc(
                    onSessionCreatedCallback = { url -> outcome = { RequestGarsavexSessionSuccessHandler(this)(url) } },
                    onErrorCallback = { error -> outcome = { RequestGarsavexSessionErrorHandler(this)(error) } }
                )
                outcome
            },
            callback = { outcome -> outcome() }
        )
    }

    /**
     * Returns a validated copy; the receiver state is left unchanged.
     */
    internal fun SellInputContract.State.Loaded.validate(): State.Loaded {
        // The result enables the continue button. It runs after every amount or method change.
        val validated = validator.validateStateOnChange(this)
        return copy(continueButtonEnabled = validated)
    }
}
