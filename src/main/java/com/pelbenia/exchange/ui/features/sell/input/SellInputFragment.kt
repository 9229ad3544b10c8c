/*
 * Runs the sell input screen. Taps, typed amounts, tab switches, results returned by other screens
 * and results from the Plaid and Garsavex activity contracts all become Events passed to
 * viewModel.setEvent. render draws each State. handleEffect carries out each one-off Effect: it
 * navigates, finishes the activity, launches an activity contract or pushes amounts back into the
 * input card. The binding created in onViewCreated is shared by these paths. Plaid's link event
 * listener is set in onViewCreated and reset in onDestroyView, so the two must stay paired.
 */
package com.pelbenia.exchange.ui.features.sell.input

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
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.tools.util.Utils
import com.zalmefen.util.formatFiatForUi
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.customview.SegmentedControlView
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialog
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.databinding.FragmentSellInputBinding
import com.pelbenia.exchange.ui.customview.SellCardView
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract.Event
import com.pelbenia.kyc.ui.KycActivity
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import com.pelbenia.registration.ui.features.GetProfileTwoFactorHandler
import org.kodein.di.DKodein
import java.math.BigDecimal
import com.zalmefen.theme.R as themeR

/**
 * The generic arguments tie this fragment to SellInputContract's State, Event and Effect types and
 * to SellInputViewModel, which is built through createViewModelFactory.
 */
class SellInputFragment :
    PelbeNiaDIFragment<SellInputContract.State, SellInputContract.Event, SellInputContract.Effect, SellInputViewModel>() {

    /**
     * This is assigned only in onViewCreated. render, handleEffect and the click listeners all
     * read it, so reaching them before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSellInputBinding

    override val viewModel: SellInputViewModel by viewModels()

    /**
     * registerForActivityResult must run before the fragment is created, which is why the
     * launchers are property initializers. A null Garsavex result sends no event.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) { result ->
        result?.let { viewModel.setEvent(Event.GarsavexResultReceived(result)) }
    }

    /**
     * A successful link and an exit from the link each become their own event, so the view model
     * decides how to react to either one.
     */
    private val plaidSdkHandler = registerForActivityResult(OpenPlaidLink()) { result ->
        when (result) {
            is LinkSuccess -> viewModel.setEvent(Event.PlaidResultSuccess(result))
            is LinkExit -> viewModel.setEvent(Event.PlaidResultError(result))
        }
    }

    /**
     * This handler is keyed by GetProfileTwoFactorHandler.REQUEST_KEY, and its listener is
     * attached in onViewCreated.
     */
    private val twoFactorResultHandler = ConfirmTwoFactorActionResultHandler(GetProfileTwoFactorHandler.REQUEST_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the view is inflated here; the binding is bound to it in onViewCreated.
        val view = inflater.inflate(R.layout.fragment_sell_input, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSellInputBinding.bind(view).apply {
            tvMoreLimits.underline()
            tvIncreaseLimits.underline()
            toolbar.setDismissButtonClickListener {
                viewModel.setEvent(Event.DismissClicked)
            }
            // Edits in either amount field are forwarded as BigDecimal. The view model answers
            // with UpdateFiatAmount or UpdateCryptoAmount effects, which write back into this same
            // card.
            cvInput.setCallback(object : SellCardView.Callback {
                override fun onSourceCurrencyClicked() {
                    viewModel.setEvent(Event.CryptoCurrencyClicked)
                }

                override fun onSourceCurrencyAmountChanged(amount: BigDecimal) {
                    viewModel.setEvent(Event.CryptoAmountChange(amount))
                }

                override fun onDestinationCurrencyAmountChanged(amount: BigDecimal) {
                    viewModel.setEvent(Event.FiatAmountChange(amount))
                }
            })
            segmentedControl.setCallback(object : SegmentedControlView.Callback {
                override fun onSegmentChanged(segment: SegmentedControlView.Segment) {
                    // SEGMENT_1 maps to card withdrawal and SEGMENT_2 to ACH. handleLoadedState
                    // uses the inverse mapping, so the two must be changed together.
                    val type = when (segment) {
                        SegmentedControlView.Segment.SEGMENT_1 -> SellScreenType.WITHDRAW_CARD
                        SegmentedControlView.Segment.SEGMENT_2 -> SellScreenType.WITHDRAW_ACH
                    }
                    viewModel.setEvent(Event.SegmentedButtonClicked(type))
                }
            })
            btnContinue.setOnClickListener {
                // The keyboard is hidden before the continue event so it does not stay open over
                // whatever screen follows.
                Utils.hideKeyboard(binding.root.context)
                viewModel.setEvent(Event.ContinueClicked)
            }
            tvIncreaseLimits.setOnClickListener {
                viewModel.setEvent(Event.IncreaseLimitsClicked)
            }
            tvMoreLimits.setOnClickListener {
                viewModel.setEvent(Event.MoreLimitsClicked)
            }
            viewSelectPaymentMethod.setOnClickListener {
                viewModel.setEvent(Event.PaymentMethodClicked)
            }

        }
        // Plaid's link event listener is a single static listener rather than one per fragment. It
        // is replaced with a no-op in onDestroyView so it stops feeding this view model.
        Plaid.setLinkEventListener { linkEvent -> viewModel.setEvent(Event.PlaidResultEvent(linkEvent)) }

        // The "result" string is forwarded as is, including null when the key is absent.
        setFragmentResultListener("plaid_connected_request") { _, bundle ->
            val result = bundle.getString("result")
            viewModel.setEvent(Event.PlaidConnectedDialogResultReceived(result))
        }
        // A missing currency string sends no event, so a dismissed selection leaves the current
        // currency unchanged.
        setFragmentResultListener(REQUEST_KEY_CRYPTO_SELECTION) { _, bundle ->
            val selectedCurrency = bundle.getString("selected_currency_item")
            selectedCurrency?.let { viewModel.setEvent(Event.CryptoCurrencyChanged(it)) }
        }
        // Only "resultTryAgain" triggers a retry; any other answer from the timeout dialog is
        // ignored.
        setFragmentResultListener("requestPaymentTimeout") { _, bundle ->
            if (bundle.getString("result") == "resultTryAgain") {
                viewModel.setEvent(Event.QuoteTimeoutRetry)
            }
        }
        // A preview that reports "quote_used" leads to the same retry event as a timeout, so both
        // paths share one recovery route.
        setFragmentResultListener("request_order_preview") { _, bundle ->
            val result = bundle.getString("result_order_preview")
            if (result == "quote_used") {
                viewModel.setEvent(Event.QuoteTimeoutRetry)
            }
        }
        // On API 33 and up the typed getParcelable is used. Older versions use the untyped call
        // plus a safe cast. In both branches a missing or foreign value yields null and no event.
        setFragmentResultListener("request_payment_method") { _, bundle ->
            val result = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_payment_method", PaymentMethodFragment.Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("result_payment_method") as? PaymentMethodFragment.Result
            }
            result?.let { viewModel.setEvent(Event.PaymentMethodResultReceived(it)) }
        }

        twoFactorResultHandler.registerListener(this) { confirmed ->
            viewModel.setEvent(Event.TwoFactorConfirmationResultReceived(confirmed))
        }
        // An empty lambda is registered as the system back-press action, so dismissing goes
        // through the toolbar's DismissClicked event instead.
        setOnSystemBackPressedCallback {}
    }

    /**
     * Error hides both the content and the spinner, leaving the screen blank. Loading shows only
     * the spinner, and Loaded fills in everything.
     */
    override fun render(state: SellInputContract.State) {
        when (state) {
            is SellInputContract.State.Error -> handleErrorState()
            is SellInputContract.State.Loading -> handleLoadingState()
            is SellInputContract.State.Loaded -> handleLoadedState(state)
        }
    }

    override fun handleEffect(effect: SellInputContract.Effect) {
        when (effect) {
            is SellInputContract.Effect.Dismiss -> {
                // The result code comes from the effect, and the whole hosting activity is
                // finished rather than popping one destination.
                requireActivity().apply {
                    setResult(effect.result)
                    finish()
                }
            }

            is SellInputContract.Effect.AddCard -> {
                findNavController().navigate(
                    SellInputFragmentDirections.actionAddCard(AddCardFlow.SELL)
                )
            }

            is SellInputContract.Effect.PaymentMethodSelection -> {
                findNavController().navigate(
                    SellInputFragmentDirections.actionPaymentMethod(AddCardFlow.SELL)
                )
            }

            is SellInputContract.Effect.TwoFactorVerification -> {
                findNavController().navigate(
                    SellInputFragmentDirections.actionTwoFactorVerification(
                        authType = effect.authType,
                        handler = effect.handler
                    )
                )
            }

            is SellInputContract.Effect.CryptoSelection -> {
                // Passing REQUEST_KEY_CRYPTO_SELECTION is what routes the chosen currency back to
                // the listener registered in onViewCreated. The list is converted to an array for
                // the navigation argument.
                findNavController().navigate(
                    SellInputFragmentDirections.actionAssetSelection(
                        requestKey = REQUEST_KEY_CRYPTO_SELECTION,
                        currencies = effect.currencies.toTypedArray(),
                        title = getString(themeR.string.Buy_iWant)
                    )
                )
            }

            is SellInputContract.Effect.ConnectBankAccount -> {
                // The link token carried by the effect becomes the Plaid configuration. The
                // outcome returns through plaidSdkHandler's callback.
                val configuration = LinkTokenConfiguration.Builder()
                    .token(effect.link)
                    .build()
                plaidSdkHandler.launch(configuration)
            }

            SellInputContract.Effect.PlaidConnectionError -> {
                findNavController().navigate(SellInputFragmentDirections.actionPlaidConnectionError())
            }

            is SellInputContract.Effect.OpenWithdrawalPreview -> {
                findNavController().navigate(
                    SellInputFragmentDirections.actionWithdrawalPreview(
                        effect.cryptoAmount,
                        effect.fiatCurrency,
                        effect.cryptoCurrency,
                        effect.quoteResponse,
                        effect.paymentInstrument
                    )
                )
            }

            is SellInputContract.Effect.OpenLimitsScreen -> {
                requireActivity().apply {
                    startActivity(KycActivity.getStartIntentForLimits(requireContext(), effect.profile))
                    overridePendingTransition(
                        com.pelbenia.common.R.anim.nav_slide_in_right,
                        com.pelbenia.common.R.anim.nav_slide_out_left
                    )
                }
            }

            is SellInputContract.Effect.ShowPlaidAlreadyConnectedError -> {
                // The dialog is shown on the parent fragment manager with arguments prepared by
                // the view model.
                PelbeNiaGenericDialog.newInstance(effect.args)
                    .show(parentFragmentManager)
            }

            is SellInputContract.Effect.UpdateFiatAmount -> {
                // The changeByUser flag is passed through to the card view unchanged.
                binding.cvInput.setFiatAmount(effect.amount, effect.changeByUser)
            }

            is SellInputContract.Effect.UpdateCryptoAmount -> {
                binding.cvInput.setCryptoAmount(effect.amount, effect.changeByUser)
            }

            is SellInputContract.Effect.OpenGarsavexSdk -> {
                // The session URL is the contract's input, and its result arrives in
                // garsavexSdkLauncher's callback.
                garsavexSdkLauncher.launch(effect.sessionUrl)
            }

            is SellInputContract.Effect.OpenVerificationPending -> {
                // activity?.also skips the launch when the fragment is no longer attached.
                activity?.also {
                    val intent = KycActivity.getStartIntentForPendingVerification(
                        it,
                        garsavexSessionUrl = effect.sessionUrl
                    )
                    it.startActivity(intent)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is overwritten with a no-op before the view is torn down, matching the one
        // set in onViewCreated.
        Plaid.setLinkEventListener { }
        super.onDestroyView()
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): SellInputViewModelFactory {
        return SellInputViewModelFactory(fragment, injector)
    }

    private fun handleErrorState() {
        with(binding) {
            content.isVisible = false
            initialLoadingIndicator.isVisible = false
        }
    }

    private fun handleLoadingState() {
        with(binding) {
            content.isVisible = false
            initialLoadingIndicator.isVisible = true
        }
    }

    private fun handleLoadedState(state: SellInputContract.State.Loaded) {
        // This is the inverse of the mapping in onSegmentChanged.
        binding.segmentedControl.setSelectedSegment(
            when (state.screenType) {
                SellScreenType.WITHDRAW_CARD -> SegmentedControlView.Segment.SEGMENT_1
                SellScreenType.WITHDRAW_ACH -> SegmentedControlView.Segment.SEGMENT_2
            }
        )

        // RATE_FORMAT fills the crypto code and then the formatted rate. For example, crypto "eth"
        // with the rate formatted as "$1,850.00" gives "1 eth = $1,850.00".
        binding.tvRateValue.text = RATE_FORMAT.format(
            state.cryptoCurrency,
            state.oneCryptoUnitToFiatRate.formatFiatForUi(
                state.fiatCurrency,
                showCurrencySymbol = true,
                locale = state.fiatFormatLocale,
            )
        )

        when (state.screenType) {
            SellScreenType.WITHDRAW_CARD -> {
                // The safe cast turns an instrument of the other kind into null. For example, a
                // bank account selected while the card tab is shown passes null to
                // setCreditCardData.
                binding.viewSelectPaymentMethod.setCreditCardData(
                    state.selectedPaymentMethod as? PaymentInstrument.Card
                )
            }

            SellScreenType.WITHDRAW_ACH -> {
                binding.viewSelectPaymentMethod.setBankAccountData(
                    state.selectedPaymentMethod as? PaymentInstrument.BankAccount
                )
            }
        }
        binding.cvInput.setCryptoCurrency(state.cryptoCurrency)
        binding.cvInput.setFiatCurrency(state.fiatCurrency)
        // The currency code is uppercased for the balance title, while setCryptoCurrency receives
        // it as stored.
        binding.cvInput.setCryptoCurrencyTitle(
            getString(
                themeR.string.Swap_Balance,
                state.cryptoBalance.formatCryptoForUi(null, 8),
                state.cryptoCurrency.uppercase()
            )
        )
        binding.toolbar.setTitleType(state.toolbarTitleType)
        binding.segmentedControl.isVisible = state.showSegmentedControlView
        binding.content.isVisible = true
        binding.initialLoadingIndicator.isVisible = false
        binding.btnContinue.isEnabled = state.continueButtonEnabled
        binding.quoteLoadingIndicator.isVisible = state.rateLoadingVisible
        binding.fullScreenLoadingView.root.isVisible = state.fullScreenLoadingVisible

        // The rate stays invisible unless the rate spinner is hidden and a quote exists. For
        // example, rateLoadingVisible=false with a non-null quoteResponse shows it, and any other
        // combination hides it. isInvisible keeps its layout space, so the row does not jump.
        binding.tvRateValue.isInvisible = !(!state.rateLoadingVisible && state.quoteResponse != null)

        // Without a quote, the minimum shown in the disclaimer falls back to zero.
        val minimumPurchaseUsd = state.quoteResponse?.minimumValueUsd ?: BigDecimal.ZERO

        // Both placeholders are formatted in the state's fiat currency and locale. A null
        // weeklyLimit is shown as zero.
        binding.tvLimitsDisclaimer.text = getString(
            themeR.string.Sell_SellLimits1,
            minimumPurchaseUsd.formatFiatForUi(state.fiatCurrency, locale = state.fiatFormatLocale),
            (state.weeklyLimit ?: BigDecimal.ZERO).formatFiatForUi(state.fiatCurrency, locale = state.fiatFormatLocale)
        )

        // The second disclaimer line depends on the selected tab.
        binding.tvLimitsDisclaimer2.text = when (state.screenType) {
            SellScreenType.WITHDRAW_CARD -> getString(themeR.string.Buy_BuyLimits_Increase)
            SellScreenType.WITHDRAW_ACH -> getString(themeR.string.Sell_SellLimits2)
        }
    }

    companion object {
        /**
         * The same key is passed as the selection screen's requestKey and used for the listener in
         * onViewCreated; changing one without the other loses the result.
         */
        const val REQUEST_KEY_CRYPTO_SELECTION = "req_code_crypto_select"
        /**
         * The first %s takes the crypto code and the second takes the already-formatted fiat rate.
         */
        const val RATE_FORMAT = "1 %s = %s"
    }
}
