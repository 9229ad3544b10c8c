/*
 * Runs the buy-input screen. On creation it loads payment instruments, supported currencies and a
 * first quote. After that it keeps the amounts, crypto, tab, payment method and quote consistent
 * as events arrive. Most changes follow one path: read the current Loaded state, build a copy, run
 * it through validate so Continue and the error line follow it, store it, and emit effects such as
 * the converted amount for the other input field. Server calls run on the IO dispatcher and read
 * the current state again when they finish rather than reusing the one taken before the call.
 */
package com.pelbenia.exchange.ui.features.buy.input

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garsavex.Result
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.DepositPair
import com.pelbenia.common.utils.ExchangeCalculator
import com.pelbenia.common.utils.SpannableHelper
import com.pelbenia.common.utils.requireSuccessData
import com.pelbenia.common.utils.successDataOrNull
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.data.model.AvailablePaymentMethod
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.exchange.data.usecase.GetPlaidAccountIdForRelinking
import com.pelbenia.exchange.data.usecase.GetSellBuyPreselectedWallets
import com.pelbenia.exchange.data.usecase.GetWalletEnabled
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract.Effect
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract.Event
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract.State
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.CardType
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.zalmefen.theme.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Parent of the split-out buy input pieces in this package: it owns the state, calls the server
 * and hands each step to its piece (`XState` pieces reduce the state, `XEffect` pieces build one
 * effect). Members the pieces reach are internal.
 */
class BuyInputViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
    internal val profileManager: ProfileManager,
    internal val appContextProvider: AppContextProvider,
    private val validator: BuyInputFragmentValidator,
    internal val getWalletEnabled: GetWalletEnabled,
    private val getPreselectedWallets: GetSellBuyPreselectedWallets,
    private val exchangeCalculator: ExchangeCalculator,
    private val sardineManager: SardineManager,
    private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
    private val getPlaidAccountIdForRelinking: GetPlaidAccountIdForRelinking,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    /**
     * The request key and the two result strings are shared with the fragment's result listener
     * and the generic dialog's buttons, so they must stay equal on both sides.
     */
    companion object {
        const val PLAID_CONNECTED_DIALOG_REQUEST_KEY = "plaid_connected_request"
        const val PLAID_CONNECTED_DIALOG_RESULT_OK = "result_ok"
        const val PLAID_CONNECTED_DIALOG_RESULT_CONTACT_SUPPORT = "result_contact_support"
        private const val SUPPORT_URL = "https://help.exchange-app.example/"
        private const val LIMITS_URL = "https://exchange-app.example/limits"

        /**
         * A bank account is already linked: one account per user, so the dialog offers support
         * for changing it.
         */
        val PLAID_CONNECTED_DIALOG_ARGS = PelbeNiaGenericDialogArgs(
            requestKey = PLAID_CONNECTED_DIALOG_REQUEST_KEY,
            resTitleId = R.string.Buy_plaidAccountLinkingTitle,
            resMessageId = R.string.Buy_plaidAccountLinkingDescription,
            firstButton = PelbeNiaGenericDialogArgs.ButtonData(R.string.Button_ok, PLAID_CONNECTED_DIALOG_RESULT_OK),
            secondButton = PelbeNiaGenericDialogArgs.ButtonData(
                R.string.Buy_PaymentMethodBlocked_Link,
                PLAID_CONNECTED_DIALOG_RESULT_CONTACT_SUPPORT
            ),
        )
    }

    /** Only USD is offered for buying at the moment. */
    internal val currentFiatCurrency = "USD"

    /**
     * Filled by parseArguments. loadInitialData reads the target crypto, the tab and a preselected
     * payment instrument id from it.
     */
    internal lateinit var arguments: BuyInputFragmentArgs

    /**
     * Starts loading at once. The state stays Loading until the first quote has been handled.
     */
    init {
        loadInitialDataAsync()
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = BuyInputFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State = State.Loading

    /**
     * Null while Loading or after Error. That is why every handler below returns early on null and
     * ignores events that arrive before the data is loaded.
     */
    fun getCurrentLoadedState(): State.Loaded? = currentState as? State.Loaded

    override fun handleEvent(event: Event) {
        when (event) {
            Event.DismissClicked -> setEffect(DismissEffect)
            Event.ContinueClicked -> onContinueClicked()
            // The asset picker is opened only once the supported currencies are loaded.
            Event.CryptoCurrencyClicked -> getCurrentLoadedState()?.let { setEffect(CryptoSelectionEffect(it)) }
            is Event.CryptoCurrencyChanged -> onCryptoCurrencyChanged(event.currencyCode)
            is Event.FiatAmountChange -> onFiatAmountChanged(event.amount)
            is Event.CryptoAmountChange -> onCryptoAmountChanged(event.amount)
            Event.PaymentMethodClicked -> onPaymentMethodClicked()
            is Event.SegmentedButtonClicked -> onSegmentedButtonClicked(event.screenType)
            // Needs a profile in the state. Without one the click does nothing.
            Event.MoreLimitsClicked -> getCurrentLoadedState()?.profile?.let { setEffect(OpenLimitsScreenEffect(it)) }
            Event.IncreaseLimitsClicked -> onIncreaseLimitsClicked()
            Event.InstantAchInfoClicked -> setEffect(InstantAchInfoEffect)
            Event.QuoteTimeoutRetry -> requestNewQuote()
            // Opens the support page through the same intent that the already-connected dialog
            // uses.
            Event.ContactSupportClicked -> setEffect(ContactSupportResolveEffect(supportIntent()))
            Event.DisabledCurrencyLinkClicked -> setEffect(BuyInputViewModelDisabledCurrencyDismiss)
            is Event.PaymentMethodResultReceived -> onPaymentMethodResultReceived(event.result)
            is Event.PlaidResultSuccess -> onPlaidResultSuccess(event)
            is Event.PlaidResultError -> onPlaidResultError(event)
            is Event.PlaidResultEvent -> callApi(action = { exchangeApi.postPlaidEvent(event.event) }, callback = IgnoreApiResponseEvent)
            is Event.PlaidConnectedDialogResultReceived -> {
                // The OK answer needs no action, since the dialog simply closes.
                if (event.result == PLAID_CONNECTED_DIALOG_RESULT_CONTACT_SUPPORT) {
                    setEffect(PlaidDialogResultEffect(supportIntent()))
                }
            }
            is Event.TwoFactorConfirmationResultReceived -> when (event.result) {
                is ConfirmTwoFactorActionHandler.Result.Success -> loadInitialDataAsync()
                else -> setEffect(DismissEffect)
            }
            is Event.GarsavexResultReceived -> {
                // A finished verification leads to the pending screen only if a session URL was
                // kept from the increase-limits request. Other statuses change nothing.
                val sessionUrl = getCurrentLoadedState()?.garsavexSessionUrl
                if (event.result.status == Result.Status.DONE && sessionUrl != null) {
                    setEffect(VerificationPendingEffect(sessionUrl))
                }
            }
        }
    }

    /**
     * Keeps the Continue button and the error line in step with the state: the pieces call this
     * after every change that can make the order valid or invalid.
     */
    internal fun validate(state: State.Loaded): State.Loaded = state.copy(
        validated = validator.validateStateOnChange(state),
        errorMessage = validator.validateStateOnButtonClick(state),
    )

    /**
     * What the user may pay with, for the screens after this one (a failed payment offers another
     * method).
     */
    internal fun getAvailablePaymentMethods(state: State.Loaded) = AvailablePaymentMethods(
        state.paymentInstruments.filter { it.isActive }.mapNotNull {
            // Maps each active instrument to a method kind: a bank account to BANK_ACCOUNT, and a
            // card to CREDIT_CARD or DEBIT_CARD by its card type. distinct keeps each kind once,
            // so two debit cards give a single DEBIT_CARD.
            when (it) {
                is PaymentInstrument.BankAccount -> AvailablePaymentMethod.BANK_ACCOUNT
                is PaymentInstrument.Card ->
                    if (it.cardType == CardType.CREDIT) AvailablePaymentMethod.CREDIT_CARD else AvailablePaymentMethod.DEBIT_CARD
            }
        }.distinct()
    )

    /**
     * Builds the wallet-disabled notice with the uppercased currency code and two inserted
     * strings. One of them is made clickable so that a tap raises DisabledCurrencyLinkClicked.
     */
    internal fun showDisabledCurrencyEffect(currencyCode: String) {
        val ctx = appContextProvider.get()
        val link = ctx.getString(R.string.Buy_Ach_WalletDisabled_Link)
        val manage = ctx.getString(R.string.Buy_Ach_WalletDisabled_ManageAssets)
        val notice = ctx.getString(R.string.Buy_Ach_WalletDisabled_android, currencyCode.uppercase(), link, manage)
        val text = SpannableHelper.clickableText(notice, manage, arrayOf(link)) {
            setEvent(Event.DisabledCurrencyLinkClicked)
        }
        setEffect(BuyInputViewModelDisabledCurrencyEffect(text))
    }

    /**
     * Shared by the payment-method support link and the already-connected dialog.
     */
    private fun supportIntent() = Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_URL))

    /**
     * Any exception thrown while loading ends in the error state instead of leaving the screen on
     * Loading.
     */
    private fun loadInitialDataAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadInitialData()
            } catch (e: Exception) {
                showErrorState()
            }
        }
    }

    /**
     * Loads in a fixed order because each step needs the one before it. The quote needs the
     * preselected currency, the tab and the selected instrument.
     */
    private suspend fun loadInitialData() {
        // A failure in sardineManager.submitData is swallowed so that it cannot stop the screen
        // from loading.
        runCatching { sardineManager.submitData() }
        val instruments = exchangeApi.getPaymentInstruments().requireSuccessData()
        val supportedCurrencies = exchangeApi.getSupportedCurrencies().requireSuccessData()
        // Yields one crypto for each tab, so switching tabs later keeps each tab's own choice.
        val (cardCurrency, achCurrency) = getPreselectedWallets(arguments.targetDestinationCryptoCurrency, supportedCurrencies)
        val screenType = arguments.screenType
        val currency = if (screenType == BuyScreenType.BUY_WITH_CARD) cardCurrency else achCurrency
        // An instrument id from the arguments wins if it is in the list. Otherwise the tab's
        // default is used, which may be null when none fits.
        val selectedMethod = instruments.firstOrNull { it.id == arguments.paymentInstrumentId }
            ?: defaultPaymentInstrument(instruments, screenType)

        // An ACH quote is asked for the selected bank account. A card quote sends no account id.
        val quoteResponse = exchangeApi.getQuote(
            from = currentFiatCurrency,
            to = currency,
            type = if (screenType == BuyScreenType.BUY_WITH_CARD) com.pelbenia.network.exchange.type.ExchangeType.BUY_CARD
            else com.pelbenia.network.exchange.type.ExchangeType.BUY_ACH,
            accountId = (selectedMethod as? PaymentInstrument.BankAccount)?.id,
        )
        when (quoteResponse) {
            is ApiResponse.Success -> {
                val quote = quoteResponse.data
                val isWalletEnabled = getWalletEnabled(currency)
                setState(
                    LoadInitialDataState(
                        viewModel = this,
                        responseData = quote,
                        supportedCurrenciesResponse = supportedCurrencies,
                        instrumentsResponse = instruments,
                        defaultSelectedPaymentMethod = selectedMethod,
                        networkFee = networkFeeOf(quote) ?: BigDecimal.ZERO,
                        selectedWalletCard = cardCurrency,
                        selectedWalletAch = achCurrency,
                        isSelectedWalletEnabled = isWalletEnabled
                    )
                )
                // Re-reads the state that the piece just built, then replaces its fee with the
                // value computed here, which stays null when it cannot be computed. Continue stops
                // short on a null fee. The copy is then validated.
                val loaded = getCurrentLoadedState() ?: return
                setState(ReplaceLoadedState(validate(loaded.copy(networkFee = networkFeeOf(quote)))))
                if (!isWalletEnabled) showDisabledCurrencyEffect(currency)
                // The tab and instrument this check reads are the same in loaded and in the
                // validated copy, so the earlier snapshot is enough.
                checkIfAchPaymentMethodUnlinked(loaded)
            }
            is ApiResponse.Error.Api.TwoFactorRequired -> setEffect(LoadInitialDataTwoFactorEffect(quoteResponse))
            is ApiResponse.Error.Api.AccessDenied -> {
                // Access was denied, so the profile is refreshed before the screen is dismissed.
                profileManager.updateProfile()
                setEffect(LoadInitialDataDismissEffect(this))
            }
            is ApiResponse.Error -> showErrorState()
        }
    }

    /** The last usable instrument of the tab's kind: the most recently added. */
    private fun defaultPaymentInstrument(instruments: List<PaymentInstrument>, screenType: BuyScreenType) =
        instruments.lastOrNull {
            // A card must be active to be a default, while any bank account qualifies. lastOrNull
            // then picks the last match in the server's order.
            when (screenType) {
                BuyScreenType.BUY_WITH_CARD -> it is PaymentInstrument.Card && it.isActive
                BuyScreenType.FUND_WITH_ACH -> it is PaymentInstrument.BankAccount
            }
        }

    /**
     * The fee for sending the bought crypto, which the quote states in the crypto (toFee) and the
     * exchange charges in the paying currency: toFee over the deposit rate, as ExchangeCalculator
     * adds it to the total.
     */
    private fun networkFeeOf(quote: QuoteResponse): BigDecimal? {
        // Null when the quote has no fee or no deposit rate, and when that rate is zero, since
        // dividing by zero would throw. Example: toFee 0.0001 at a deposit rate of 0.000025 gives
        // 4.00.
        val toFee = quote.toFee ?: return null
        val depositRate = quote.toFeeCurrency?.depositRate ?: return null
        if (depositRate.signum() == 0) return null
        return toFee.divide(depositRate, 2, RoundingMode.HALF_UP)
    }

    /**
     * Moves to Error and shows the default error message.
     */
    private fun showErrorState() {
        setState(BuyInputViewModelErrorState)
        setEffect(BuyInputViewModelErrorStateEffect(R.string.ErrorMessages_default))
    }

    /**
     * Needs a loaded state, a quote and an instrument. If any is missing, the click does nothing.
     */
    private fun onContinueClicked() {
        val state = getCurrentLoadedState() ?: return
        val quote = state.quote ?: return
        val paymentInstrument = state.paymentInstrument ?: return

        val validationError = validator.validateStateOnButtonClick(state)
        // The first click with an invalid order turns on showErrors, which makes the error line
        // appear, and sends the error effect.
        if (validationError != null) {
            setState(ContinueClickedLoadedState(state))
            setEffect(ContinueClickedValidationErrorEffect(validationError, this))
            return
        }
        // Without a fee the preview cannot be built, so Continue stops here.
        val networkFee = state.networkFee ?: return
        // The regular total is what is charged for the chosen crypto amount, with fees added on
        // top.
        val total = exchangeCalculator.calculateDepositForWithdrawal(quote, state.cryptoAmount)
        // Instant ACH makes part of the money available at once for an extra fee; the preview
        // lets the user choose, so both totals go along.
        val totalInstant = if (paymentInstrument is PaymentInstrument.BankAccount && quote.instantAchFees != null) {
            exchangeCalculator.calculateDepositForWithdrawal(quote, state.cryptoAmount, useInstantAch = true)
        } else {
            // The zero pair is only a filler. The fragment passes the instant total only when
            // paying by bank account with instant-ACH fees.
            DepositPair(BigDecimal.ZERO, BigDecimal.ZERO)
        }
        // The state is reset before navigating, so coming back from the preview starts from the
        // reset form.
        setState(ContinueClickedResetState(state))
        setEffect(
            ContinueClickedOpenPreviewEffect(
                networkFee = networkFee,
                networkFeeFiatCurrency = state.networkFeeFiatCurrency,
                state = state,
                quoteResponse = quote,
                totalFiatAmount = total,
                totalFiatAmountInstantAch = totalInstant,
                paymentInstrument = paymentInstrument,
                viewModel = this
            )
        )
    }

    /**
     * The quote's rate gives how much crypto one unit of fiat buys before fees: crypto = fiat x
     * rate. Fees are added to what is charged (the preview's total), not taken from the amount.
     */
    private fun onFiatAmountChanged(fiatAmount: BigDecimal) {
        val state = getCurrentLoadedState() ?: return
        val rate = state.quote?.exchangeRate ?: BigDecimal.ZERO
        // Example: 100 USD at a rate of 0.000025 gives 0.0025, cut, not rounded, to at most 8
        // decimals, with trailing zeros removed. With no quote the rate is zero, so the crypto
        // amount becomes 0.
        val newState = validate(
            state.copy(
                fiatAmount = fiatAmount,
                cryptoAmount = fiatAmount.multiply(rate).setScale(8, RoundingMode.DOWN).stripTrailingZeros()
            )
        )
        setState(ReplaceLoadedState(newState))
        // Writes the converted crypto amount into the other field. changeByUser is false because
        // the value came from code, not from typing.
        setEffect(BuyInputViewModelCryptoAmountEffect(newState, cryptoAmountChangedByUser = false))
    }

    private fun onCryptoAmountChanged(cryptoAmount: BigDecimal) {
        val state = getCurrentLoadedState() ?: return
        val rate = state.quote?.exchangeRate
        // Without a usable rate the fiat amount falls to zero rather than dividing by zero.
        // Example: 0.0025 at a rate of 0.000025 gives 100.00, rounded half up to cents.
        val fiatAmount = if (rate == null || rate.signum() == 0) {
            BigDecimal.ZERO
        } else {
            cryptoAmount.divide(rate, 2, RoundingMode.HALF_UP)
        }
        val newState = validate(state.copy(fiatAmount = fiatAmount, cryptoAmount = cryptoAmount))
        setState(ReplaceLoadedState(newState))
        setEffect(BuyInputViewModelFiatAmountEffect(newState, fiatAmountChangedByUser = false))
    }

    private fun onCryptoCurrencyChanged(currencyCode: String) {
        // The wallet check may do I/O, so it runs on the IO dispatcher. The state is read only
        // after it returns.
        viewModelScope.launch(Dispatchers.IO) {
            val isEnabled = getWalletEnabled(currencyCode)
            val state = getCurrentLoadedState() ?: return@launch
            setState(CryptoCurrencyChangedState(this@BuyInputViewModel, state, currencyCode, isEnabled))
            updateAmounts()
            if (!isEnabled) showDisabledCurrencyEffect(currencyCode)
            // A new currency needs a new quote. Its arrival recomputes the crypto amount from the
            // fiat amount kept in the state.
            requestNewQuote()
        }
    }

    /**
     * Pushes both amounts from the state into the input view, for example the zeros after a tab
     * switch.
     */
    private fun updateAmounts() {
        val state = getCurrentLoadedState() ?: return
        setEffect(BuyInputViewModelFiatAmountEffect(state, fiatAmountChangedByUser = false))
        setEffect(BuyInputViewModelCryptoAmountEffect(state, cryptoAmountChangedByUser = false))
    }

    private fun onSegmentedButtonClicked(screenType: BuyScreenType) {
        val state = getCurrentLoadedState() ?: return
        // Tapping the tab already shown does nothing, so a typed amount is not wiped.
        if (state.screenType == screenType) return
        // A new tab drops the quote and the amounts, picks the tab's default instrument, and hides
        // errors until the next Continue.
        val newState = validate(
            state.copy(
                screenType = screenType,
                paymentInstrument = defaultPaymentInstrument(state.paymentInstruments, screenType),
                quote = null,
                fiatAmount = BigDecimal.ZERO,
                cryptoAmount = BigDecimal.ZERO,
                showErrors = false,
            )
        )
        setState(SegmentedButtonState(newState))
        updateAmounts()
        checkIfAchPaymentMethodUnlinked(newState)
        // The wallet flag and the new quote are fetched after the state above is stored. Until
        // they arrive, the form shows zero amounts and no rate.
        viewModelScope.launch(Dispatchers.IO) {
            val isEnabled = getWalletEnabled(newState.cryptoCurrency)
            getCurrentLoadedState()?.let { setState(ReplaceLoadedState(validate(it.copy(isWalletEnabled = isEnabled)))) }
            if (screenType == BuyScreenType.FUND_WITH_ACH) checkIfAchWalletDisabled(newState)
            requestNewQuote()
        }
    }

    /**
     * Only the ACH tab's selected bank account can need relinking. Other cases send no effect.
     */
    private fun checkIfAchPaymentMethodUnlinked(state: State.Loaded) {
        if (state.screenType != BuyScreenType.FUND_WITH_ACH) return
        val account = state.paymentInstrument as? PaymentInstrument.BankAccount ?: return
        if (account.isRelinkingRequired) setEffect(CheckIfAchPaymentMethodUnlinkedEffect)
    }

    private fun onPaymentMethodClicked() {
        val state = getCurrentLoadedState() ?: return
        when (state.screenType) {
            BuyScreenType.BUY_WITH_CARD ->
                setEffect(CreditCardClickedEffect(state.paymentInstruments.filterIsInstance<PaymentInstrument.Card>()))
            // The ACH tab does not open a method list. It goes through the Plaid link steps below.
            BuyScreenType.FUND_WITH_ACH -> onAchPaymentsClicked(state)
        }
    }

    private fun onAchPaymentsClicked(state: State.Loaded) {
        val bankAccount = state.paymentInstrument as? PaymentInstrument.BankAccount
        // A linked account that needs no relinking cannot be replaced here, so the
        // already-connected dialog is shown instead.
        if (bankAccount != null && !bankAccount.isRelinkingRequired) {
            setEffect(AchPaymentsClickedAlreadyConnectedEffect)
            return
        }
        // When the account needs relinking, its Plaid id goes with the link-token request. With no
        // bank account the id is null and a new link is requested.
        val accountIdForRelinking = bankAccount?.let { getPlaidAccountIdForRelinking(it) }
        callApi(
            action = { exchangeApi.getPlaidLink(accountIdForRelinking) },
            callback = { response ->
                when (response) {
                    is ApiResponse.Success -> setEffect(AchPaymentsLinkEffect(response.data.linkToken))
                    is ApiResponse.Error.Api -> setEffect(AchPaymentsApiErrorEffect(response))
                    is ApiResponse.Error.Internal -> setEffect(AchPaymentsInternalErrorEffect(response))
                }
            }
        )
    }

    private fun onPlaidResultSuccess(event: Event.PlaidResultSuccess) {
        val state = getCurrentLoadedState() ?: return
        val accountIdForRelinking = state.paymentInstrument?.let { getPlaidAccountIdForRelinking(it) }
        // startState turns on the full-screen indicator while the token is posted. Both outcomes
        // turn it off, the success path through refreshPaymentInstruments.
        callApi(
            startState = { state.copy(isLoading = true) },
            action = { exchangeApi.postPlaidToken(event.result, accountIdForRelinking) },
            callback = { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        getCurrentLoadedState()?.let { setState(PlaidLinkedState(it)) }
                        setEffect(PlaidRelinkedInfoEffect(accountIdForRelinking))
                        // Reloads instruments and selects the newly linked bank account, which
                        // also asks for a new quote.
                        refreshPaymentInstruments(selectLastBankAccount = true)
                    }
                    is ApiResponse.Error -> {
                        getCurrentLoadedState()?.let { setState(PlaidUnlinkedState(it.copy(isLoading = false))) }
                        when (response) {
                            is ApiResponse.Error.Api -> setEffect(PlaidApiErrorEffect(response))
                            is ApiResponse.Error.Internal -> setEffect(PlaidInternalErrorEffect(response))
                        }
                    }
                }
            }
        )
    }

    /**
     * Every exit is reported to the server for diagnosis; only one with an error means the link
     * failed, the others are the user closing Plaid.
     */
    private fun onPlaidResultError(event: Event.PlaidResultError) {
        // The server's answer to the report is ignored.
        callApi(action = { exchangeApi.postPlaidError(event.result) }, callback = IgnoreApiResponseError)
        if (event.result.error != null) setEffect(PlaidConnectionErrorEffect)
    }

    private fun onPaymentMethodResultReceived(result: PaymentMethodFragment.Result) {
        when (result) {
            is PaymentMethodFragment.Result.Selected -> getCurrentLoadedState()?.let {
                // A chosen instrument replaces the selection and is validated at once.
                setState(ReplaceLoadedState(validate(it.copy(paymentInstrument = result.paymentInstrument))))
            }
            is PaymentMethodFragment.Result.Cancelled -> if (result.dataUpdated) refreshPaymentInstruments(selectLastBankAccount = false)
        }
    }

    /**
     * Reloads the instruments after cards were added or removed, or a bank was linked. A selection
     * that is gone is replaced by the tab's default; after a Plaid link the new bank account is
     * selected.
     */
    private fun refreshPaymentInstruments(selectLastBankAccount: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // On failure the instruments stay as they were and only the loading flag is cleared.
            val instruments = exchangeApi.getPaymentInstruments().successDataOrNull()
            val state = getCurrentLoadedState() ?: return@launch
            if (instruments == null) {
                setState(ReplaceLoadedState(state.copy(isLoading = false)))
                return@launch
            }
            val refreshed = state.copy(paymentInstruments = instruments, isLoading = false)
            if (selectLastBankAccount) {
                // After a Plaid link the last bank account in the new list is selected, and a
                // quote is requested for it.
                setState(AchPaymentMethodRefreshState(this@BuyInputViewModel, refreshed, instruments.lastOrNull { it is PaymentInstrument.BankAccount }))
                requestNewQuote()
            } else {
                // The old selection is kept only if an instrument with the same id and type is
                // still listed. Otherwise the tab's default replaces it.
                val kept = instruments.firstOrNull { it.id == state.paymentInstrument?.id && it.type == state.paymentInstrument?.type }
                setState(ReplaceLoadedState(validate(refreshed.copy(paymentInstrument = kept ?: defaultPaymentInstrument(instruments, state.screenType)))))
            }
        }
    }

    private fun onIncreaseLimitsClicked() {
        // Users with approved KYC are sent to the limits page in a browser. Everyone else starts a
        // verification session.
        if (profileManager.getProfile()?.kycStatus == KycStatus.KYC_APPROVED) {
            setEffect(ResolveIntentEffect(Intent(Intent.ACTION_VIEW, Uri.parse(LIMITS_URL))))
            return
        }
        val state = getCurrentLoadedState() ?: return
        // The session request blocks the screen through loadingGarsavexSession, and the flag is
        // cleared once the use case returns.
        setState(BuyInputViewModelGarsavexSessionLoading(state))
        viewModelScope.launch(Dispatchers.IO) {
            getGarsavexSessionForKyc(
                onSessionCreatedCallback = BuyInputViewModelGarsavexSessionUrlHandler(this@BuyInputViewModel),
                onErrorCallback = BuyInputViewModelGarsavexSessionErrorHandler(this@BuyInputViewModel)
            )
            getCurrentLoadedState()?.let { setState(BuyInputViewModelGarsavexSessionDone(it)) }
        }
    }

    /**
     * A new quote for the current currency and tab; the crypto amount is recomputed from the fiat
     * amount at the new rate.
     */
    private fun requestNewQuote() {
        // The request is built from this snapshot, but the answer is applied to the state current
        // when it arrives.
        val state = getCurrentLoadedState() ?: return
        setState(BuyInputViewModelRequestNewQuoteLoading(state))
        viewModelScope.launch(Dispatchers.IO) {
            val response = exchangeApi.getQuote(
                from = state.fiatCurrency,
                to = state.cryptoCurrency,
                type = state.exchangeType,
                accountId = (state.paymentInstrument as? PaymentInstrument.BankAccount)?.id,
            )
            val latest = getCurrentLoadedState() ?: return@launch
            // A successful quote without a computable fee falls through to the error branch below.
            val networkFee = (response as? ApiResponse.Success)?.data?.let { networkFeeOf(it) }
            when {
                response is ApiResponse.Success && networkFee != null -> {
                    setState(BuyInputViewModelRequestNewQuoteApplied(this@BuyInputViewModel, response.data, latest, networkFee))
                    // Recomputes the crypto amount from the kept fiat amount at the new rate and
                    // writes it into the input view.
                    onFiatAmountChanged(latest.fiatAmount)
                }
                // Same handling as on first load: refresh the profile, keep the validated state,
                // and dismiss.
                response is ApiResponse.Error.Api.AccessDenied -> {
                    profileManager.updateProfile()
                    setState(BuyInputViewModelRequestNewQuoteValidated(this@BuyInputViewModel, latest))
                    setEffect(LoadInitialDataDismissEffect(this@BuyInputViewModel))
                }
                else -> {
                    // Any other failure keeps the old quote fields, revalidates, and shows the
                    // quote error.
                    setState(BuyInputViewModelRequestNewQuoteValidated(this@BuyInputViewModel, latest))
                    setEffect(BuyInputViewModelRequestNewQuoteError)
                }
            }
        }
    }
}
