/*
 * Drives the swap input screen. loadInitialData picks a currency pair from the user's wallets and
 * fetches a quote. After that, each amount edit, currency change or side swap is converted against
 * the quote held in State.Loaded. applyQuote stores every fetched quote with its derived rate and
 * crypto bounds and starts its countdown in timerJob, which requestNewQuote and createOrder
 * cancel. Confirming runs validation, a pending-swap check, the confirm dialog, user
 * authentication and createOrder in that order, and a successful order leads to deposit, which
 * signs and submits the transfer and waits for its outcome.
 */
package com.pelbenia.exchange.ui.features.swap.input

import android.content.Intent
import android.net.Uri
import android.security.keystore.UserNotAuthenticatedException
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.blockset.walletkit.Amount
import com.blockset.walletkit.TransferFeeBasis
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.requireSuccessData
import com.pelbenia.exchange.data.model.AmountData
import com.pelbenia.exchange.data.usecase.GetCryptoBalance
import com.pelbenia.exchange.domain.CreateSwapOrderUseCase
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract.Effect
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract.Event
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract.State
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.getLimit
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.addressFor
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.util.isErc20
import com.zalmefen.theme.R
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Swap of one wallet's crypto for another's: amounts are converted through the current quote,
 * which is renewed whenever its countdown ends; confirming creates the order and sends the
 * deposit from the source wallet to the address the exchange returns.
 */
class SwapInputViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
    private val profileManager: ProfileManager,
    val appContextProvider: AppContextProvider,
    private val validator: SwapInputFragmentValidator,
    private val amountConverter: AmountConverter,
    private val getCryptoBalance: GetCryptoBalance,
    private val breadBox: BreadBox,
    private val userManager: BrdUserManager,
    private val exchangeHelper: ExchangeHelper,
    private val createSwapOrder: CreateSwapOrderUseCase,
    private val exchangeTransactionsRepository: ExchangeTransactionsRepository,
    private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), SwapInputEventHandler {

    /**
     * Request key and result id that tie the check-assets dialog's button to its request.
     */
    companion object {
        const val REQUEST_KEY_CHECK_ASSETS = "req_key_check_assets"
        const val RESULT_CHECK_ASSETS_OK = "res_key_check_assets_ok"

        /** Shown when the user has fewer than two wallets the exchange can swap between. */
        val DIALOG_CHECK_ASSETS_ARGS = PelbeNiaGenericDialogArgs(
            requestKey = REQUEST_KEY_CHECK_ASSETS,
            resTitleId = R.string.Swap_CheckAssets,
            resMessageId = R.string.Swap_CheckAssetsBody,
            firstButton = PelbeNiaGenericDialogArgs.ButtonData(
                resTextId = R.string.Swap_GotItButton,
                resEventId = RESULT_CHECK_ASSETS_OK
            )
        )

        /**
         * Page opened by onIncreaseLimitsClicked for users whose KYC is already approved.
         */
        private const val LIMITS_URL = "https://exchange-app.example/limits"
    }

    /** Outcome of the deposit transfer, once it has left the signing states. */
    enum class TransferResult { COMPLETE, FAILED }

    /**
     * Filled by parseArguments from the saved state; loadInitialData reads the optional target
     * source and destination currencies from it.
     */
    private lateinit var arguments: SwapInputFragmentArgs

    /**
     * Countdown of the quote in state. Each applyQuote replaces it, and it is cancelled before a
     * new request or an order, so at most one runs.
     */
    private var timerJob: Job? = null
    /**
     * Only the latest conversion is kept, because convertAmount cancels the previous one before
     * launching.
     */
    private var conversionJob: Job? = null

    internal val convertSourceCryptoAmount: InputConverter = ConvertSourceCryptoAmount(amountConverter)
    private val convertDestinationCryptoAmount: InputConverter = ConvertDestinationCryptoAmount(amountConverter)
    private val convertDestinationFiatAmount: InputConverter = ConvertDestinationFiatAmount(amountConverter)

    /**
     * Null while loading or after an error, which makes most handlers below return without doing
     * anything.
     */
    val currentLoadedState: State.Loaded?
        get() = currentState as? State.Loaded

    /**
     * Loading starts as soon as the view model exists; a successful two-factor result runs it
     * again.
     */
    init {
        loadInitialData()
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = SwapInputFragmentArgs.fromSavedStateHandle(savedStateHandle)
    }

    override fun createInitialState(): State = State.Loading

    /**
     * Runs on IO and ends in one of four ways: Loaded with a quote, the check-assets dialog with
     * the state left at Loading, a quote error passed to handleQuoteError, or the error state for
     * any thrown exception, including a missing profile.
     */
    private fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            setState { State.Loading }
            try {
                val profile = profileManager.getProfile() ?: error("No profile")
                val wallets = breadBox.wallets().first()
                // Only currencies the user holds a wallet for can be swapped.
                val supportedCurrencies = exchangeApi.getSupportedCurrencies().requireSuccessData().currencies
                    .filter { code -> wallets.any { it.currency.code.equals(code, ignoreCase = true) } }
                // With fewer than two codes no pair can be formed, so only the dialog is shown and
                // the state stays Loading.
                if (supportedCurrencies.size < 2) {
                    setEffect(CheckAssetsDialogEffect)
                    return@launch
                }
                // Example: supported [BTC, ETH, USDT] with balances 0, 1.5 and 0 and no argument
                // gives ETH. With no positive balance the first code, BTC, is used.
                val sourceCurrency = arguments.targetSourceCryptoCurrency
                    ?: supportedCurrencies.firstOrNull { getCryptoBalance(it).signum() > 0 }
                    ?: supportedCurrencies.first()
                // A destination argument equal to the source is dropped; in the example, an ETH
                // argument is replaced by BTC, the first other supported code. If no code differs,
                // first throws and the catch turns that into the error state.
                val destinationCurrency = arguments.targetDestinationCryptoCurrency
                    ?.takeUnless { it.equals(sourceCurrency, ignoreCase = true) }
                    ?: supportedCurrencies.first { !it.equals(sourceCurrency, ignoreCase = true) }
                val balance = getCryptoBalance(sourceCurrency)

                // Called directly rather than through requestNewQuote, which returns at once while
                // the state is not Loaded.
                when (val quote = exchangeApi.getQuote(from = sourceCurrency, to = destinationCurrency, type = ExchangeType.SWAP)) {
                    is ApiResponse.Success -> {
                        setState(LoadedStateInit(supportedCurrencies, quote.data, balance, sourceCurrency, destinationCurrency, profile))
                        // An ERC-20 source gets the network info notice, both here and whenever
                        // such a source is chosen later.
                        if (sourceCurrency.isErc20()) setEffect(EthNetworkInfoEffect)
                        // The Loaded state must be set before this call, since applyQuote reads
                        // currentLoadedState and returns when it is absent.
                        applyQuote(quote.data, NoOpLoadedHandler)
                    }
                    is ApiResponse.Error -> handleQuoteError(quote) { showErrorState() }
                }
            } catch (ex: Exception) {
                showErrorState()
            }
        }
    }

    /**
     * Sets the error state and emits its effect; used for any load failure and for quote errors
     * that handleQuoteError leaves to the caller.
     */
    private fun showErrorState() {
        setState(ShowErrorStateSetter)
        setEffect(ShowErrorStateEffect)
    }

    /**
     * Asks for a quote on the current pair. [onQuoteLoaded] runs with the state holding the new
     * quote; by default it converts the source amount again at the new rate.
     */
    fun requestNewQuote(onQuoteLoaded: (State.Loaded) -> Unit = ConvertSourceAmountOnReplace(this)) {
        // The pair is taken from the state captured here, so the quote is requested for it even if
        // the user changes currencies while the call runs.
        val state = currentLoadedState ?: return
        // Stops the old quote's countdown while the new one is fetched; applyQuote starts the
        // next.
        timerJob?.cancel()
        callApi(
            startState = RequestingQuoteStateUpdate(state.copy(cryptoExchangeRateLoading = true)),
            action = {
                exchangeApi.getQuote(
                    from = state.sourceCryptoCurrency,
                    to = state.destinationCryptoCurrency,
                    type = ExchangeType.SWAP
                )
            },
            callback = { response ->
                when (response) {
                    is ApiResponse.Success -> applyQuote(response.data, onQuoteLoaded)
                    is ApiResponse.Error -> handleQuoteError(response) {
                        setState(RequestNewQuoteClearErrors(this, state))
                        setEffect(RequestNewQuoteErrorEffect)
                    }
                }
            }
        )
    }

    /**
     * Stores the quote with the rate and the bounds it implies, and starts its countdown.
     */
    private fun applyQuote(quote: QuoteResponse, onQuoteLoaded: (State.Loaded) -> Unit) {
        // Built from the current state, not the one requestNewQuote captured, so edits made while
        // the request ran are kept.
        val state = currentLoadedState ?: return
        // Each interval's SWAP limit is looked up in the quote's limits; an interval that is
        // absent leaves its bound null.
        val limits = quote.currentLimits.orEmpty()
        fun limit(interval: ExchangeLimitInterval) = limits.getLimit(ExchangeType.SWAP, interval)?.limit
        // Example for maxFiat below: a quote maximum of 10000, daily 2000, weekly 5000 and the
        // other limits null give 2000. With all six null it is zero, so maxCryptoAmount becomes
        // zero too.
        val withQuote = state.copy(
            quoteResponse = quote,
            maxPerTransactionAmount = limit(ExchangeLimitInterval.PER_EXCHANGE),
            maxDailyAmount = limit(ExchangeLimitInterval.DAILY),
            maxWeeklyAmount = limit(ExchangeLimitInterval.WEEKLY),
            maxMonthlyAmount = limit(ExchangeLimitInterval.MONTHLY),
            maxLifetimeAmount = limit(ExchangeLimitInterval.LIFETIME),
        )
        // The smallest of the quote's maximum and the account limits bounds the amount.
        val maxFiat = listOfNotNull(
            quote.maximumValueUsd,
            withQuote.maxPerTransactionAmount,
            withQuote.maxDailyAmount,
            withQuote.maxWeeklyAmount,
            withQuote.maxMonthlyAmount,
            withQuote.maxLifetimeAmount
        ).minOrNull() ?: BigDecimal.ZERO
        // A missing rate or minimum falls back to zero, and both bounds are converted from fiat
        // into the source crypto currency.
        val newState = withQuote.copy(
            rate = quote.exchangeRate ?: BigDecimal.ZERO,
            minCryptoAmount = amountConverter.fiatToCrypto(quote.minimumValueUsd ?: BigDecimal.ZERO, state.sourceCryptoCurrency),
            maxCryptoAmount = amountConverter.fiatToCrypto(maxFiat, state.sourceCryptoCurrency),
            isRequestingQuote = false,
            cryptoExchangeRateLoading = false,
        )
        // The state is set first, then the countdown starts, then the callback runs with that same
        // state, so the callback sees the new quote and bounds.
        setState(RequestNewQuoteSetLoaded(newState))
        startQuoteTimer(quote)
        onQuoteLoaded(newState)
    }

    private fun startQuoteTimer(quote: QuoteResponse) {
        timerJob?.cancel()
        // Gives whole seconds left, truncated: a quote expiring 30,500 ms from now gives 30, and
        // an already expired quote gives zero or a negative value.
        val diffSec = (quote.expiresAt - System.currentTimeMillis()) / 1000
        timerJob = viewModelScope.launch { StartQuoteTimerJob(this@SwapInputViewModel, diffSec).run() }
    }

    /**
     * AccessDenied refreshes the profile and closes the screen, TwoFactorRequired asks for
     * verification, and any other error runs genericError, which differs between initial loading
     * and re-quoting.
     */
    private fun handleQuoteError(error: ApiResponse.Error, genericError: () -> Unit) {
        when (error) {
            is ApiResponse.Error.Api.AccessDenied -> {
                profileManager.updateProfile()
                setEffect(DismissWithCodeEffect)
            }
            is ApiResponse.Error.Api.TwoFactorRequired -> setEffect(TwoFactorVerificationEffect(error))
            else -> genericError()
        }
    }

    /**
     * Converts an edited amount with [converter] against the current state and quote. A newer
     * edit cancels a conversion still waiting for its fee estimates.
     */
    internal fun convertAmount(converter: InputConverter, amount: BigDecimal, changeByUser: Boolean) {
        // State and quote are read now; an edit made before any quote has arrived is dropped.
        val state = currentLoadedState ?: return
        val quote = state.quoteResponse ?: return
        conversionJob?.cancel()
        conversionJob = viewModelScope.launch(Dispatchers.IO) {
            // Delegates to the convertAmount overload that takes the captured state and quote,
            // running off the main thread.
            convertAmount(state = state, converter = converter, amount = amount, changeByUser = changeByUser, quote = quote)
        }
    }

    /**
     * Drops only the error message; every other field stays as it is.
     */
    internal fun clearErrors(state: State.Loaded): State.Loaded = state.copy(errorMessage = null)

    /**
     * Amounts just changed, so an earlier error no longer applies; confirm is allowed once both
     * amounts are set.
     */
    internal fun validateAmounts(state: State.Loaded): State.Loaded =
        clearErrors(state).copy(confirmButtonEnabled = validator.validateStateOnChange(state))

    /**
     * Pushes all four amounts to the fragment as one effect.
     */
    internal fun updateAmounts(
        sourceFiat: BigDecimal,
        sourceCrypto: BigDecimal,
        destinationFiat: BigDecimal,
        destinationCrypto: BigDecimal,
    ) {
        setEffect { Effect.UpdateAmounts(sourceFiat, sourceCrypto, destinationFiat, destinationCrypto) }
    }

    /**
     * A token's fee is paid in ETH from the ETH wallet; when that holds too little the user is told
     * at once rather than on confirm.
     */
    internal fun checkEthFeeBalance(fee: EstimateSendingFee.Result) {
        // Only InsufficientGas changes the state; any other result leaves the current error
        // untouched.
        val state = currentLoadedState ?: return
        if (fee is EstimateSendingFee.Result.InsufficientGas) {
            setState {
                state.copy(
                    errorMessage = ErrorMessage.Swap.InsufficientGas(
                        cryptoCurrency = state.sourceCryptoCurrency,
                        requiredAmount = fee.requiredAmount
                    )
                )
            }
        }
    }

    /**
     * Applies the user-edit update and returns the state as read afterwards. It returns null when
     * the state is not Loaded, which stops the caller.
     */
    private fun changedByUser(): State.Loaded? {
        val state = currentLoadedState ?: return null
        setState(ChangedByUserStateUpdate(state))
        return currentLoadedState
    }

    override fun onSourceCryptoAmountChanged(amount: BigDecimal) {
        changedByUser() ?: return
        convertAmount(converter = convertSourceCryptoAmount, amount = amount, changeByUser = true)
    }

    /**
     * Fiat input is first turned into source crypto, then handled by the same converter as a
     * crypto edit.
     */
    override fun onSourceFiatAmountChanged(amount: BigDecimal) {
        val state = changedByUser() ?: return
        convertAmount(
            converter = convertSourceCryptoAmount,
            amount = amountConverter.fiatToCrypto(amount, state.sourceCryptoCurrency),
            changeByUser = true
        )
    }

    override fun onDestinationCryptoAmountChanged(amount: BigDecimal) {
        changedByUser() ?: return
        convertAmount(converter = convertDestinationCryptoAmount, amount = amount, changeByUser = true)
    }

    /**
     * Destination fiat keeps its own converter, unlike source fiat, which is converted up front.
     */
    override fun onDestinationFiatAmountChanged(amount: BigDecimal) {
        changedByUser() ?: return
        convertAmount(converter = convertDestinationFiatAmount, amount = amount, changeByUser = true)
    }

    override fun onDismissClicked() = setEffect(DismissEffect)

    override fun onSourceCurrencyClicked() {
        val state = currentLoadedState ?: return
        setEffect(SourceSelectionEffect(state))
    }

    override fun onDestinationCurrencyClicked() {
        val state = currentLoadedState ?: return
        setEffect(DestinationSelectionEffect(state))
    }

    /**
     * Picking the current source does nothing; picking the destination swaps the sides instead of
     * leaving both the same.
     */
    override fun onSourceCurrencyChanged(currencyCode: String) {
        val state = currentLoadedState ?: return
        if (currencyCode.equals(state.sourceCryptoCurrency, ignoreCase = true)) return
        if (currencyCode.equals(state.destinationCryptoCurrency, ignoreCase = true)) {
            onReplaceCurrenciesClicked()
            return
        }
        // The new wallet's balance is read on IO before the state is updated.
        viewModelScope.launch(Dispatchers.IO) {
            val balance = getCryptoBalance(currencyCode)
            setState(SourceChangedStateUpdate(state, balance, currencyCode))
            if (currencyCode.isErc20()) setEffect(EthNetworkInfoEffect)
            RequestNewQuoteAfterSourceChange(this@SwapInputViewModel).invoke()
        }
    }

    override fun onDestinationCurrencyChanged(currencyCode: String) {
        val state = currentLoadedState ?: return
        if (currencyCode.equals(state.destinationCryptoCurrency, ignoreCase = true)) return
        if (currencyCode.equals(state.sourceCryptoCurrency, ignoreCase = true)) {
            onReplaceCurrenciesClicked()
            return
        }
        // The receiving fee and rate belonged to the previous destination, so they are cleared;
        // the new quote supplies the rate.
        setState(
            DestinationChangedStateUpdate(
                state.copy(
                    destinationCryptoCurrency = currencyCode,
                    receivingNetworkFee = null,
                    rate = BigDecimal.ZERO
                )
            )
        )
        requestNewQuote()
    }

    /**
     * The currencies change sides; what was to be received is now the amount to send, converted
     * again once the quote for the new pair is in.
     */
    override fun onReplaceCurrenciesClicked() {
        // The new source wallet's balance is read on IO and all amounts change sides. The sending
        // fee returns to Unknown because the old estimate was for the other wallet.
        val state = currentLoadedState ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val newState = state.copy(
                sourceCryptoCurrency = state.destinationCryptoCurrency,
                destinationCryptoCurrency = state.sourceCryptoCurrency,
                sourceCryptoBalance = getCryptoBalance(state.destinationCryptoCurrency),
                sourceCryptoAmount = state.destinationCryptoAmount,
                sourceFiatAmount = state.destinationFiatAmount,
                destinationCryptoAmount = state.sourceCryptoAmount,
                destinationFiatAmount = state.sourceFiatAmount,
                sendingNetworkFee = EstimateSendingFee.Result.Unknown,
                receivingNetworkFee = null,
                rate = BigDecimal.ZERO,
            )
            // The animation effect carries the swapped state and is emitted before that state is
            // set.
            setEffect(CurrenciesReplaceAnimationEffect(newState))
            setState(ReplaceAnimationStateUpdate(newState))
            requestNewQuote(ConvertSourceAmountOnReplace(this@SwapInputViewModel))
        }
    }

    override fun onConfirmClicked() {
        val state = currentLoadedState ?: return
        // A validation error is stored in state and stops here; no effect is emitted.
        val error = validator.validateStateOnButtonClick(state)
        if (error != null) {
            setState { state.copy(errorMessage = error) }
            return
        }
        // Only one swap per source currency may be pending; while one is, confirm shows an error.
        if (exchangeTransactionsRepository.isAnySwapPendingForSourceCurrency(state.sourceCryptoCurrency)) {
            setEffect(ShowActiveSwapErrorEffect)
            return
        }
        // The validator lets only an estimated sending fee through.
        val sendingFee = state.sendingNetworkFee as EstimateSendingFee.Result.Estimated
        // The dialog gets fiat and crypto for both sides, the state, and the estimated sending
        // fee.
        setEffect(
            ConfirmDialogEffect(
                toAmount = AmountData(
                    fiatAmount = state.destinationFiatAmount,
                    fiatCurrency = state.fiatCurrency,
                    cryptoAmount = state.destinationCryptoAmount,
                    cryptoCurrency = state.destinationCryptoCurrency
                ),
                fromAmount = AmountData(
                    fiatAmount = state.sourceFiatAmount,
                    fiatCurrency = state.fiatCurrency,
                    cryptoAmount = state.sourceCryptoAmount,
                    cryptoCurrency = state.sourceCryptoCurrency
                ),
                state = state,
                sendingFee = sendingFee
            )
        )
    }

    override fun onConfirmationDialogConfirmed() {
        val state = currentLoadedState ?: return
        // The loader stays on until onUserAuthenticationResult clears it.
        setState(ConfirmLoadingState(state))
        setEffect(RequestAuthenticationEffect)
    }

    override fun onUserAuthenticationResult(authenticated: Boolean) {
        val state = currentLoadedState ?: return
        if (authenticated) {
            // Both outcomes clear isSwapConfirmLoading; only a successful authentication goes on
            // to create the order.
            createOrder(state.copy(isSwapConfirmLoading = false))
        } else {
            setState { state.copy(isSwapConfirmLoading = false) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createOrder(state: State.Loaded) {
        // Without a quote there is nothing to order, and nothing happens.
        val quote = state.quoteResponse ?: return
        // The quote is spent on this order, so its countdown stops here.
        timerJob?.cancel()
        // The order names the destination wallet's receiving address and both amounts from state.
        // The deposit is made only after the order succeeds.
        callApi(
            startState = AuthenticatedLoadingStateUpdate(state),
            endState = AuthenticatedStateUpdate(state),
            action = {
                val destination = breadBox.wallet(state.destinationCryptoCurrency).first().target.toString()
                createSwapOrder(
                    ExchangeType.SWAP,
                    CreateExchangeOrderRequest.createSwapOrder(
                        quoteId = quote.quoteId,
                        destination = destination,
                        depositQuantity = state.sourceCryptoAmount,
                        withdrawQuantity = state.destinationCryptoAmount
                    )
                )
            },
            callback = { response -> handleCreateOrderResponse(response, state) }
        )
    }

    private fun handleCreateOrderResponse(response: ApiResponse<CreateSwapSellOrderResponse>, state: State.Loaded) {
        // Branches are checked in order, so AccessDenied is handled before the general Api branch.
        // Api messages are matched case-insensitively, and an expired quote leads to a fresh quote
        // that converts the source amount again.
        when (response) {
            is ApiResponse.Success -> viewModelScope.launch(Dispatchers.IO) {
                // Any exception thrown during the deposit ends in the generic error state and
                // effect.
                try {
                    deposit(response.data, state)
                } catch (ex: Exception) {
                    setState(ShowGenericErrorState(state))
                    setEffect(ShowGenericErrorEffect)
                }
            }
            is ApiResponse.Error.Api.AccessDenied -> {
                profileManager.updateProfile()
                setEffect(DismissWithCodeEffect)
            }
            is ApiResponse.Error.Api -> when {
                response.message.contains("expired quote", ignoreCase = true) -> {
                    setEffect(QuoteFailedEffect)
                    requestNewQuote()
                }
                response.message.contains("Access denied", ignoreCase = true) -> {
                    profileManager.updateProfile()
                    setEffect(ShowSwapErrorEffect(response.message))
                }
                else -> setEffect(ApiErrorMessageEffect(response))
            }
            is ApiResponse.Error.Internal -> setEffect(InternalErrorEffect(response))
        }
    }

    /**
     * Sends the order's amount from the source wallet to the exchange's deposit address and waits
     * until the transfer is submitted or has failed.
     */
    private suspend fun deposit(order: CreateSwapSellOrderResponse, state: State.Loaded) {
        // Each early return goes through failDeposit, which resets the processing state before
        // emitting its effect.
        setState(TransactionFlagsResetState(state))
        // The helper returns an ErrorMessage, a fee basis or something else; only a fee basis lets
        // the deposit continue.
        val feeBasis = when (val result = exchangeHelper.estimateFeeBasis(order.address, order.currency, order.amount)) {
            is ErrorMessage -> return failDeposit(state, FeeBasisErrorEffect(result, this))
            is TransferFeeBasis -> result
            else -> return failDeposit(state, NetworkIssuesErrorEffect)
        }
        val wallet = breadBox.wallet(order.currency).first()
        // The deposit address is parsed for this wallet; a null result means the address cannot be
        // used.
        val target = wallet.addressFor(order.address) ?: return failDeposit(state, DefaultErrorEffect)
        // Reading the phrase can require fresh authentication, which is requested again; a null
        // phrase fails the deposit.
        val phrase = try {
            userManager.getPhrase()
        } catch (ex: UserNotAuthenticatedException) {
            return failDeposit(state, RequestAuthenticationEffect)
        } ?: return failDeposit(state, DefaultErrorEffect)

        val amount = Amount.create(order.amount.toDouble(), wallet.unit)
        val attributes = wallet.getTransferAttributesFor(target)
        // The exchange id is passed along with the transfer; a transfer that cannot be built fails
        // the deposit.
        val transfer = wallet.createTransfer(target, amount, feeBasis, attributes, order.exchangeId).orNull()
            ?: return failDeposit(state, DefaultErrorEffect)
        // The transfer is signed with the phrase and submitted; its outcome is observed below.
        wallet.walletManager.submit(transfer, phrase)

        // Suspends until the transfer's first outcome. A completed transfer refreshes the exchange
        // transactions before moving on to processing with the order.
        when (TransferResultFlow(breadBox.walletTransfer(order.currency, transfer)).first()) {
            TransferResult.COMPLETE -> {
                exchangeHelper.updateExchangeTransactions()
                setState(ProcessingResetState(state))
                setEffect(ContinueToProcessingEffect(order, state))
            }
            TransferResult.FAILED -> {
                setState(ProcessingResetState(state))
                setEffect(TransactionFailedEffect)
            }
        }
    }

    /**
     * Resets the processing state, then emits the given effect.
     */
    private fun failDeposit(state: State.Loaded, effect: () -> com.pelbenia.common.ui.base.PelbeNiaContract.Effect) {
        setState(ProcessingResetState(state))
        setEffect(effect)
    }

    override fun onMoreLimitsClicked() {
        val state = currentLoadedState ?: return
        setEffect(OpenLimitsScreenEffect(state.profile))
    }

    override fun onIncreaseLimitsClicked() {
        // Only KYC-approved users go to the limits page; everyone else starts a verification
        // session.
        if (profileManager.getProfile()?.kycStatus == KycStatus.KYC_APPROVED) {
            setEffect(ResolveIntentEffect(Intent(Intent.ACTION_VIEW, Uri.parse(LIMITS_URL))))
        } else {
            requestGarsavexSession()
        }
    }

    /**
     * If neither callback fires, both values stay null and the final callback does nothing.
     */
    private fun requestGarsavexSession() {
        val state = currentLoadedState ?: return
        // The callbacks' outcome is handed on after the loader is reset, so the session URL they
        // store is not overwritten by that reset.
        callApi2(
            startState = RequestGarsavexSessionStarted(state),
            endState = RequestGarsavexSessionReset(state),
            action = {
                var sessionUrl: String? = null
                var error: ApiResponse.Error? = null
                getGarsavexSessionForKyc(
                    onSessionCreatedCallback = { sessionUrl = it },
                    onErrorCallback = { error = it }
                )
                sessionUrl to error
            },
            callback = { sessionUrl, error ->
                sessionUrl?.let(RequestGarsavexSessionUrlReceived(this))
                error?.let(RequestGarsavexSessionApiError(this))
            }
        )
    }

    override fun onGarsavexResultReceived() {
        // Does nothing unless the session request has stored a session URL.
        val sessionUrl = currentLoadedState?.sessionUrl ?: return
        setEffect(OpenVerificationPendingEffect(sessionUrl))
    }

    override fun onCheckAssetsDialogDismissed() = setEffect(CheckAssetsDismissEffect)

    override fun onTwoFactorConfirmationResultReceived(result: ConfirmTwoFactorActionHandler.Result?) {
        // Success reloads everything from scratch; a failure or a null result closes the screen.
        if (result is ConfirmTwoFactorActionHandler.Result.Success) {
            loadInitialData()
        } else {
            setEffect(DismissEffect)
        }
    }
}
