/*
 * Shows the preview of a crypto withdrawal and passes user actions, and results from other
 * screens, to WithdrawalPreviewViewModel as events. Flow goes one way: listeners set up in
 * onViewCreated send events, and the view model answers with states that render draws and effects
 * that handleEffect carries out. Results come back by three routes: the Garsavex activity-result
 * launcher, a fragment result under "req_key_swap_auth", and the two-factor result handler.
 * binding is assigned in onViewCreated, so render and the result callbacks depend on the view
 * having been created first.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.util.formatFiatForUi
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentWithdrawalPreviewBinding
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewContract.Effect
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewContract.Event
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import org.kodein.di.DKodein

/**
 * Preview screen before a withdrawal is confirmed. User input goes to the view model as events.
 * The screen draws each state and carries out one-off effects such as navigation, the Garsavex flow
 * and two-factor prompts.
 */
class WithdrawalPreviewFragment : PelbeNiaDIFragment<WithdrawalPreviewContract.State, WithdrawalPreviewContract.Event, WithdrawalPreviewContract.Effect, WithdrawalPreviewViewModel>() {

    companion object {
        /**
         * Gives "1 <crypto code> = <formatted rate>". For a code X and a formatted rate Y, the
         * text is "1 X = Y".
         */
        private const val RATE_FORMAT = "1 %s = %s"

        /**
         * These three keys are sent on parentFragmentManager when payment processing starts. A
         * listener on REQUEST_KEY receives a bundle that maps RESULT_KEY to RESULT_NEW_QUOTE.
         */
        const val REQUEST_KEY = "request_order_preview"
        const val RESULT_KEY = "result_order_preview"
        const val RESULT_NEW_QUOTE = "quote_used"
    }

    /**
     * Uses the request key from WithdrawalPreviewTwoFactorHandler. Its listener is registered in
     * onViewCreated, and each result it delivers becomes an event.
     */
    private val twoFactorResultHandler = ConfirmTwoFactorActionResultHandler(WithdrawalPreviewTwoFactorHandler.REQUEST_KEY)

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. A null result is dropped and no event is sent.
     */
    private val garsavexSdkLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(GarsavexResultContract()) { result ->
                result?.let { viewModel.setEvent(Event.OnGarsavexResultReceived(result)) }
            }

    override val viewModel: WithdrawalPreviewViewModel by viewModels()

    /**
     * Read by render and by the posted auth callback. Using it before onViewCreated runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWithdrawalPreviewBinding

    /**
     * Only inflates the layout. The binding is attached afterwards in onViewCreated.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_withdrawal_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWithdrawalPreviewBinding.bind(view)

        binding.apply {
            toolbar.setBackButtonClickListener {
                viewModel.setEvent(Event.OnBackPressed)
            }

            toolbar.setDismissButtonClickListener {
                viewModel.setEvent(Event.OnDismissClicked)
            }

            btnConfirm.setOnClickListener {
                viewModel.setEvent(Event.OnConfirmClicked)
            }

            // underline() is applied once, when the view is set up, not on every render.
            tvTermsConditionsLink.underline()

            tvTermsConditionsLink.setOnClickListener {
                viewModel.setEvent(Event.OnTermsAndConditionsClicked)
            }
        }

        // Acts only when "extra_result" equals the success string. A missing value or any other
        // value is ignored.
        setFragmentResultListener("req_key_swap_auth") { _, bundle ->
            if (bundle.getString("extra_result") == "res_key_swap_auth_success") {
                // post queues the event on the view's message queue, so it reaches the view model
                // after the current callback has returned rather than inside it.
                binding.root.post {
                    viewModel.setEvent(Event.OnUserAuthenticationSucceed)
                }
            }
        }

        twoFactorResultHandler.registerListener(this) {
            viewModel.setEvent(Event.TwoFactorConfirmationResultReceived(it))
        }

        // The system back button and the toolbar back button send the same OnBackPressed event, so
        // the view model decides whether to pop or do something else.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(Event.OnBackPressed)
        }
    }

    /**
     * Called for each new state and sets every field again from that state, so no view keeps a
     * value from an earlier state.
     */
    override fun render(state: WithdrawalPreviewContract.State) {
        binding.apply {
            ivCrypto.postLoadIcon(state.cryptoCurrency)

            btnConfirm.isEnabled = state.confirmButtonEnabled

            tvAchWarning.isVisible = state.showAchWarning

            fullScreenLoadingView.root.isVisible = state.fullScreenLoadingIndicator

            // Shows up to 8 decimals with no required minimum.
            tvCryptoValue.text = formatCryptoForUi(
                    amount = state.cryptoAmount,
                    currencyCode = state.cryptoCurrency,
                    maxDecimals = 8,
                    minDecimals = 0
            )

            // Subtotal, total, fee and rate all use the same options: no currency symbol, a zero
            // when the value is empty, and the locale from the state.
            tvSubtotalValue.text = formatFiatForUi(
                    amount = state.subtotalFiatAmount,
                    isoCurrencyCode = state.fiatCurrency,
                    formatSymbol = false,
                    appendZeroIfEmpty = true,
                    formatLocale = state.fiatFormatLocale
            )

            tvTotalValue.text = formatFiatForUi(
                    amount = state.totalFiatAmount,
                    isoCurrencyCode = state.fiatCurrency,
                    formatSymbol = false,
                    appendZeroIfEmpty = true,
                    formatLocale = state.fiatFormatLocale
            )

            tvExtraFeeTitle.setText(state.extraFeeTitle)
            tvExtraFeeValue.text = formatFiatForUi(
                    amount = state.extraFeeValue.negate(),
                    isoCurrencyCode = state.fiatCurrency,
                    formatSymbol = false,
                    appendZeroIfEmpty = true,
                    formatLocale = state.fiatFormatLocale
            )

            tvRateValue.text = String.format(
                    RATE_FORMAT,
                    state.cryptoCurrency,
                    formatFiatForUi(
                            amount = state.oneCryptoUnitToFiatRate,
                            isoCurrencyCode = state.fiatCurrency,
                            formatSymbol = false,
                            appendZeroIfEmpty = true,
                            formatLocale = state.fiatFormatLocale
                    )
            )

            // Setting the listener again on each render replaces the previous one, so only one
            // listener is active at a time.
            cbTerms.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setEvent(Event.OnTermsChanged(isChecked))
            }

            // Picks the payment view's setter from the instrument's subtype: card data or bank
            // account data.
            when (val paymentInstrument = state.paymentInstrument) {
                is PaymentInstrument.Card -> viewPaymentMethod.setCreditCardData(paymentInstrument, false)
                is PaymentInstrument.BankAccount -> viewPaymentMethod.setBankAccountData(paymentInstrument, false)
            }
        }
    }

    override fun handleEffect(effect: WithdrawalPreviewContract.Effect) {
        when (effect) {
            Effect.Back -> findNavController().popBackStack()
            // If the fragment is no longer attached to an activity, activity is null and nothing
            // happens.
            Effect.Dismiss -> activity?.finish()
            Effect.TimeoutScreen -> findNavController().navigate(WithdrawalPreviewFragmentDirections.actionPaymentTimeout())
            is Effect.OpenGarsavexSdk -> garsavexSdkLauncher.launch(effect.sessionUrl)
            is Effect.PaymentProcessing -> {
                // The result is set before navigating, so the parent's listener receives it while
                // this screen moves to the processing step.
                parentFragmentManager.setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(RESULT_KEY to RESULT_NEW_QUOTE)
                )
                findNavController().navigate(
                        WithdrawalPreviewFragmentDirections.actionWithdrawalProcessing(
                                exchangeId = effect.exchangeId,
                                livenessCheckStatus = effect.livenessCheckStatus,
                                paymentInstrument = effect.paymentInstrument
                        )
                )
            }
            is Effect.RequestUserAuthentication -> findNavController().navigate(WithdrawalPreviewFragmentDirections.actionUserAuthentication())
            is Effect.TwoFactorVerification -> {
                findNavController().navigate(
                        WithdrawalPreviewFragmentDirections.actionTwoFactorVerification(
                                authType = effect.authType,
                                handler = effect.handler
                        )
                )
            }
        }
    }

    /**
     * Builds the view-model factory from this fragment and the injector.
     */
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): WithdrawalPreviewViewModelFactory {
        return WithdrawalPreviewViewModelFactory(fragment, injector)
    }
}
