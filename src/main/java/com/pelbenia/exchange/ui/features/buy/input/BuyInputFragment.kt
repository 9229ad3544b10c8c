/*
 * Hosts the buy-input screen. It turns clicks, typed amounts, SDK results and fragment results
 * into Events for BuyInputViewModel, draws each State, and carries out each Effect by navigating,
 * launching an SDK or dialog, or writing an amount back into the input view. Results come back
 * through three channels: activity-result launchers for the Plaid and verification SDKs,
 * fragment-result listeners matched by request key, and a two-factor result handler. Plaid's
 * link-event listener is global, so it is installed in onViewCreated and replaced with an empty
 * one in onDestroyView.
 */
package com.pelbenia.exchange.ui.features.buy.input

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.customview.SegmentedControlView
import com.pelbenia.common.ui.dialog.InfoDialog
import com.pelbenia.common.ui.dialog.InfoDialogArgs
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialog
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.databinding.FragmentBuyInputBinding
import com.pelbenia.exchange.ui.customview.CurrencyInputView
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract.Effect
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract.Event
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract.State
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionFragment
import com.pelbenia.exchange.ui.features.common.paymenttimeout.PaymentTimeoutFragment
import com.pelbenia.kyc.ui.KycActivity
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.registration.ui.features.GetProfileTwoFactorHandler
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.zalmefen.util.formatFiatForUi
import org.kodein.di.DKodein
import java.math.BigDecimal
import java.util.Locale
import com.zalmefen.theme.R as themeR

/**
 * Buy with a card or fund with a bank account. The amounts are typed in one CurrencyInputView;
 * the view model converts between them and this fragment writes the other field back.
 */
class BuyInputFragment : PelbeNiaDIFragment<State, Event, Effect, BuyInputViewModel>() {

    /**
     * Assigned in onViewCreated. render and handleEffect use it, so they must only run while a
     * view exists.
     */
    private lateinit var binding: FragmentBuyInputBinding

    override val viewModel: BuyInputViewModel by viewModels()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment starts. A null result sends no event.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) { result ->
        result?.let { viewModel.setEvent(Event.GarsavexResultReceived(it)) }
    }

    /**
     * Both outcomes of the Plaid flow become events. Success is posted to the server as a token,
     * and an exit is reported and may show a connection error.
     */
    private val plaidSdkHandler = registerForActivityResult(OpenPlaidLink()) { result ->
        when (result) {
            is LinkSuccess -> viewModel.setEvent(Event.PlaidResultSuccess(result))
            is LinkExit -> viewModel.setEvent(Event.PlaidResultError(result))
        }
    }

    /**
     * Listens under the same request key that the profile two-factor flow answers on. Its result
     * either reloads the screen or dismisses it.
     */
    private val twoFactorResultHandler = ConfirmTwoFactorActionResultHandler(GetProfileTwoFactorHandler.REQUEST_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_buy_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated in onCreateView and bound here, so every listener below is
        // attached once per view.
        binding = FragmentBuyInputBinding.bind(view).apply {
            tvMoreLimits.underline()
            tvIncreaseLimits.underline()
            toolbar.setDismissButtonClickListener { viewModel.setEvent(Event.DismissClicked) }
            // Every keystroke in either amount field goes to the view model, which converts it and
            // sends the other field's value back as an Update effect.
            viewCryptoInput.setCallback(object : CurrencyInputView.Callback {
                override fun onCurrencySelectorClicked() = viewModel.setEvent(Event.CryptoCurrencyClicked)

                override fun onCryptoAmountChanged(amount: BigDecimal) = viewModel.setEvent(Event.CryptoAmountChange(amount))

                override fun onFiatAmountChanged(amount: BigDecimal) = viewModel.setEvent(Event.FiatAmountChange(amount))
            })
            segmentedControl.setCallback(object : SegmentedControlView.Callback {
                override fun onSegmentChanged(segment: SegmentedControlView.Segment) {
                    // The first segment is the card tab and the second is the ACH tab.
                    // renderLoaded maps them back the same way, so the control always shows the
                    // state's tab.
                    val type = when (segment) {
                        SegmentedControlView.Segment.SEGMENT_1 -> BuyScreenType.BUY_WITH_CARD
                        SegmentedControlView.Segment.SEGMENT_2 -> BuyScreenType.FUND_WITH_ACH
                    }
                    viewModel.setEvent(Event.SegmentedButtonClicked(type))
                }
            })
            // Ends editing and hides the keyboard before Continue is handled, so the screen that
            // follows is not covered by it.
            btnContinue.setOnClickListener {
                viewCryptoInput.clearCurrentInputFieldFocus()
                it.hideKeyboard()
                viewModel.setEvent(Event.ContinueClicked)
            }
            tvIncreaseLimits.setOnClickListener { viewModel.setEvent(Event.IncreaseLimitsClicked) }
            tvMoreLimits.setOnClickListener { viewModel.setEvent(Event.MoreLimitsClicked) }
            viewSelectPaymentMethod.setOnClickListener { viewModel.setEvent(Event.PaymentMethodClicked) }
            viewSelectPaymentMethod.setContactSupportClickCallback { viewModel.setEvent(Event.ContactSupportClicked) }
        }

        // Forwards every Plaid link event so the view model can post it to the server.
        Plaid.setLinkEventListener { viewModel.setEvent(Event.PlaidResultEvent(it)) }
        // The already-connected dialog answers under this key. Only its contact-support result
        // leads to an action.
        setFragmentResultListener(BuyInputViewModel.PLAID_CONNECTED_DIALOG_REQUEST_KEY) { _, bundle ->
            viewModel.setEvent(Event.PlaidConnectedDialogResultReceived(bundle.getString(PelbeNiaGenericDialog.EXTRA_RESULT)))
        }
        // The asset picker returns the chosen currency code. When no code comes back, the current
        // crypto is kept.
        setFragmentResultListener(REQUEST_KEY_CRYPTO_SELECTION) { _, bundle ->
            bundle.getString(AssetSelectionFragment.KEY_SELECTED_CURRENCY)?.let {
                viewModel.setEvent(Event.CryptoCurrencyChanged(it))
            }
        }
        // Only the try-again answer of the timeout screen asks for a new quote. Any other answer
        // is ignored.
        setFragmentResultListener(PaymentTimeoutFragment.REQUEST_KEY) { _, bundle ->
            if (bundle.getString(PaymentTimeoutFragment.RESULT_KEY) == PaymentTimeoutFragment.RESULT_TRY_AGAIN) {
                viewModel.setEvent(Event.QuoteTimeoutRetry)
            }
        }
        // From Android 13 the typed getParcelable overload is used. Older versions fall back to
        // the deprecated one plus a safe cast, so a result of another type becomes null and is
        // dropped.
        setFragmentResultListener(PaymentMethodFragment.REQUEST_KEY) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(PaymentMethodFragment.RESULT_KEY, PaymentMethodFragment.Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(PaymentMethodFragment.RESULT_KEY) as? PaymentMethodFragment.Result
            }
            result?.let { viewModel.setEvent(Event.PaymentMethodResultReceived(it)) }
        }
        twoFactorResultHandler.registerListener(this) {
            viewModel.setEvent(Event.TwoFactorConfirmationResultReceived(it))
        }
        // System back leaves the same way as the toolbar's dismiss button.
        setOnSystemBackPressedCallback { viewModel.setEvent(Event.DismissClicked) }
    }

    override fun onDestroyView() {
        // The listener is global to the Plaid SDK. Replacing it stops events from reaching this
        // view model once the view is gone.
        Plaid.setLinkEventListener { }
        super.onDestroyView()
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        BuyInputViewModelFactory(fragment, injector)

    /**
     * Loading and Error both hide the form. Error also hides the spinner; its message comes from
     * the error effect that the view model sends with it.
     */
    override fun render(state: State) {
        when (state) {
            State.Loading -> {
                binding.content.isVisible = false
                binding.initialLoadingIndicator.isVisible = true
            }
            State.Error -> {
                binding.content.isVisible = false
                binding.initialLoadingIndicator.isVisible = false
            }
            is State.Loaded -> renderLoaded(state)
        }
    }

    /**
     * Redraws the whole form from the state each time, so every view's visibility and text is set
     * on every call rather than only when it changes.
     */
    private fun renderLoaded(state: State.Loaded) = with(binding) {
        content.isVisible = true
        initialLoadingIndicator.isVisible = false
        // The full-screen indicator covers both blocking jobs: Plaid token posting and the
        // verification session request.
        fullScreenLoadingView.root.isVisible = state.isLoading || state.loadingGarsavexSession
        // The thin indicator shows only while a quote request is running.
        quoteLoadingIndicator.isVisible = state.loading
        toolbar.setTitle(getString(if (state.screenType == BuyScreenType.BUY_WITH_CARD) themeR.string.Buy_buyWithCard else themeR.string.Buy_buyWithAch))
        segmentedControl.setSelectedSegment(
            when (state.screenType) {
                BuyScreenType.BUY_WITH_CARD -> SegmentedControlView.Segment.SEGMENT_1
                BuyScreenType.FUND_WITH_ACH -> SegmentedControlView.Segment.SEGMENT_2
            }
        )
        viewCryptoInput.setCryptoCurrency(state.cryptoCurrency)
        // The symbol is taken in the US locale. For a fiatCurrency of USD this gives "$".
        // Currency.getInstance throws for a code that is not an ISO 4217 currency.
        viewCryptoInput.setFiatCurrencySymbol(java.util.Currency.getInstance(state.fiatCurrency).getSymbol(Locale.US))
        // The instant-ACH label shows only on the ACH tab, and only when the quote offers
        // instant-ACH fees.
        viewCryptoInput.setInstantAchLabelVisibility(
            state.screenType == BuyScreenType.FUND_WITH_ACH && state.quote?.instantAchFees != null
        )
        when (state.screenType) {
            // Each tab shows only its own kind of instrument. An instrument of the other kind is
            // cast to null and shown as not chosen.
            BuyScreenType.BUY_WITH_CARD -> viewSelectPaymentMethod.setCreditCardData(state.paymentInstrument as? PaymentInstrument.Card)
            BuyScreenType.FUND_WITH_ACH -> viewSelectPaymentMethod.setBankAccountData(state.paymentInstrument as? PaymentInstrument.BankAccount)
        }

        val quote = state.quote
        // isInvisible keeps the row's space, so the layout does not jump while a quote loads.
        tvRateValue.isInvisible = state.loading || quote?.exchangeRate == null
        // A zero rate is skipped so the division below cannot fail. Example: a rate of 0.000025
        // per dollar gives 1 / 0.000025 = 40000.00, shown as "1 BTC = " followed by 40000.00
        // formatted in the fiat currency.
        if (quote?.exchangeRate != null && quote.exchangeRate.signum() != 0) {
            // The rate is crypto per fiat unit; people read it as the price of one coin.
            val price = BigDecimal.ONE.divide(quote.exchangeRate, 2, java.math.RoundingMode.HALF_UP)
            tvRateValue.text = RATE_FORMAT.format(state.cryptoCurrency.uppercase(), price.formatFiatForUi(state.fiatCurrency))
        }
        // The bounds come from the state. The minimum is the quote's minimum, and the maximum is
        // the lowest of the quote's maximum and every remaining limit.
        tvLimitsDisclaimer.text = getString(
            themeR.string.Buy_BuyLimits_android,
            state.minFiatAmount.formatFiatForUi(state.fiatCurrency),
            state.maxFiatAmount.formatFiatForUi(state.fiatCurrency),
        )
        tvBuyDisclaimer.isVisible = state.screenType == BuyScreenType.FUND_WITH_ACH
        tvBuyDisclaimer.setText(themeR.string.Buy_achBuyDisclaimer)
        // The validator's error is shown only after the first Continue has set showErrors.
        val error = state.errorMessage?.takeIf { state.showErrors }
        tvLimitExceeded.isVisible = error != null
        tvLimitExceeded.text = error?.toString(requireContext())
        // Continue stays disabled while a quote is loading, even when the last check passed,
        // because amounts and fees may still change.
        btnContinue.isEnabled = state.validated && !state.loading
    }

    /**
     * Carries out one-off effects. Dismiss finishes the hosting activity instead of popping back,
     * so the whole flow closes.
     */
    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.Dismiss -> requireActivity().apply {
                effect.result?.let { setResult(it) }
                finish()
            }
            // Both AddCard and PaymentMethodSelection open screens for the buy flow.
            // PaymentMethodSelection's list is not passed on.
            Effect.AddCard -> findNavController().navigate(BuyInputFragmentDirections.actionAddCard(AddCardFlow.BUY))
            is Effect.PaymentMethodSelection -> findNavController().navigate(BuyInputFragmentDirections.actionPaymentMethod(AddCardFlow.BUY))
            is Effect.ConnectBankAccount -> plaidSdkHandler.launch(LinkTokenConfiguration.Builder().token(effect.link).build())
            is Effect.CryptoSelection -> {
                // The list to offer depends on the current tab, which is read from the view model
                // because the effect carries only the full response. Any state other than Loaded
                // falls back to the card list.
                val screenType = (viewModel.currentState as? State.Loaded)?.screenType
                val currencies = if (screenType == BuyScreenType.FUND_WITH_ACH) {
                    effect.supportedCurrencies.currenciesAch
                } else {
                    effect.supportedCurrencies.currencies
                }
                findNavController().navigate(
                    BuyInputFragmentDirections.actionAssetSelection(
                        requestKey = REQUEST_KEY_CRYPTO_SELECTION,
                        currencies = currencies.toTypedArray(),
                        title = getString(themeR.string.Buy_iWant)
                    )
                )
            }
            is Effect.OpenGarsavexSdk -> garsavexSdkLauncher.launch(effect.sessionUrl)
            is Effect.OpenLimitsScreen -> startActivity(KycActivity.getStartIntentForLimits(requireContext(), effect.profile))
            is Effect.OpenVerificationPending -> startActivity(
                KycActivity.getStartIntentForPendingVerification(requireContext(), garsavexSessionUrl = effect.garsavexSessionUrl)
            )
            // The navigation actions used here come from the navigation graph, so a destination
            // missing from it fails at navigate time.
            Effect.PlaidConnectionError -> findNavController().navigate(BuyInputFragmentDirections.actionPlaidConnectionError())
            is Effect.ShowInstantAchInfoDialog -> InfoDialog.newInstance(
                InfoDialogArgs(titleRes = effect.title, messageRes = effect.description, showDismissButton = true)
            ).show(parentFragmentManager)
            is Effect.ShowPlaidAlreadyConnectedError -> PelbeNiaGenericDialog.newInstance(effect.args).show(parentFragmentManager)
            is Effect.TwoFactorVerification -> findNavController().navigate(
                BuyInputFragmentDirections.actionTwoFactorVerification(authType = effect.authType, handler = effect.twoFactorHandler)
            )
            is Effect.UpdateFiatAmount -> binding.viewCryptoInput.setFiatAmount(effect.fiatAmount, effect.changeByUser)
            is Effect.UpdateCryptoAmount -> binding.viewCryptoInput.setCryptoAmount(effect.cryptoAmount, effect.changeByUser)
            is Effect.OpenOrderPreview -> findNavController().navigate(
                BuyInputFragmentDirections.actionOrderPreview(
                    fiatCurrency = effect.fiatCurrency,
                    cryptoCurrency = effect.cryptoCurrency,
                    totalFiatAmountRegularAch = effect.transactionTotalAmount,
                    purchasedFiatAmount = effect.fiatAmount,
                    purchasedCryptoAmount = effect.cryptoAmount,
                    networkFee = effect.networkFee,
                    networkFeeFiatCurrency = effect.networkFeeFiatCurrency,
                    quoteResponse = effect.quoteResponse,
                    paymentInstrument = effect.paymentInstrument,
                    availablePaymentMethods = effect.availablePaymentMethods,
                    totalFiatAmountInstantAch = effect.transactionTotalAmountInstantAch.takeIf {
                        // The instant total is passed only when paying by bank account and the
                        // quote has instant-ACH fees. Otherwise the argument is null, even though
                        // the view model always sends a pair.
                        effect.paymentInstrument is PaymentInstrument.BankAccount && effect.quoteResponse.instantAchFees != null
                    },
                )
            )
        }
    }

    /**
     * The crypto-selection key must match the requestKey passed to the asset picker above, or its
     * result is never delivered.
     */
    companion object {
        const val REQUEST_KEY_CRYPTO_SELECTION = "req_code_crypto_select"
        /**
         * Filled with the uppercased crypto code and the formatted price of one coin.
         */
        private const val RATE_FORMAT = "1 %s = %s"
    }
}
