/*
 * Draws the swap input screen and relays everything the user does to SwapInputViewModel as events.
 * onViewCreated wires the toolbar, the swap card callbacks and the fragment-result listeners of
 * the screens this one opens: asset selection, the confirmation dialog, check assets, user
 * authentication and two-factor. Those screens answer through results that return here as events.
 * render redraws the whole screen from each state, and handleEffect does the one-off work: writing
 * converted amounts without overwriting the field being typed in, showing dialogs, closing the
 * activity and navigating.
 */
package com.pelbenia.exchange.ui.features.swap.input

import android.os.Bundle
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
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialog
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.databinding.FragmentSwapInputBinding
import com.pelbenia.exchange.ui.customview.CurrencyInputView
import com.pelbenia.exchange.ui.customview.SwapCardView
import com.pelbenia.exchange.ui.dialog.swap.SwapConfirmationDialog
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract.Effect
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract.Event
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract.State
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.kyc.ui.KycActivity
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.registration.ui.features.GetProfileTwoFactorHandler
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.tools.util.Utils
import com.zalmefen.util.formatFiatForUi
import java.math.BigDecimal
import java.util.Locale
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

class SwapInputFragment : PelbeNiaDIFragment<State, Event, Effect, SwapInputViewModel>() {

    /**
     * Bound in onViewCreated; render and handleEffect both read it.
     */
    private lateinit var binding: FragmentSwapInputBinding

    override val viewModel: SwapInputViewModel by viewModels()

    /**
     * Only a finished SDK run is reported; the view model then opens the pending screen for the
     * session it stored.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) { result ->
        result?.let { viewModel.setEvent(Event.GarsavexResultReceived) }
    }

    /**
     * Built when the fragment is constructed with the profile two-factor request key; its listener
     * is attached in onViewCreated.
     */
    private val twoFactorResultHandler = ConfirmTwoFactorActionResultHandler(GetProfileTwoFactorHandler.REQUEST_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_swap_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything wired here only sends events; none of it changes views directly.
        binding = FragmentSwapInputBinding.bind(view).apply {
            tvMoreLimits.underline()
            tvIncreaseLimits.underline()
            toolbar.setDismissButtonClickListener { viewModel.setEvent(Event.DismissClicked) }
            tvMoreLimits.setOnClickListener { viewModel.setEvent(Event.MoreLimitsClicked) }
            tvIncreaseLimits.setOnClickListener { viewModel.setEvent(Event.IncreaseLimitsClicked) }
            // Focus leaves the card before ConfirmClicked, so later amount updates treat no field
            // as being typed in and write all four.
            btnConfirm.setOnClickListener {
                cvSwap.clearCurrentInputFieldFocus()
                Utils.hideKeyboard(root.context)
                viewModel.setEvent(Event.ConfirmClicked)
            }
            // The selling side is the source and the buying side the destination in every
            // callback.
            cvSwap.setCallback(object : SwapCardView.Callback {
                override fun onSellingCurrencySelectorClicked() = viewModel.setEvent(Event.SourceCurrencyClicked)
                override fun onBuyingCurrencySelectorClicked() = viewModel.setEvent(Event.DestinationCurrencyClicked)
                override fun onSellingCurrencyCryptoAmountChanged(amount: BigDecimal) =
                    viewModel.setEvent(Event.SourceCryptoAmountChanged(amount))
                override fun onSellingCurrencyFiatAmountChanged(amount: BigDecimal) =
                    viewModel.setEvent(Event.SourceFiatAmountChanged(amount))
                override fun onBuyingCurrencyCryptoAmountChanged(amount: BigDecimal) =
                    viewModel.setEvent(Event.DestinationCryptoAmountChanged(amount))
                override fun onBuyingCurrencyFiatAmountChanged(amount: BigDecimal) =
                    viewModel.setEvent(Event.DestinationFiatAmountChanged(amount))
                override fun onReplaceCurrenciesClicked() = viewModel.setEvent(Event.ReplaceCurrenciesClicked)
            })
        }

        // The selection screen answers under the key it was opened with; a bundle without a
        // currency is ignored.
        setFragmentResultListener(REQUEST_KEY_SOURCE_SELECTION) { _, bundle ->
            bundle.getString(EXTRA_SELECTED_CURRENCY)?.let { viewModel.setEvent(Event.SourceCurrencyChanged(it)) }
        }
        setFragmentResultListener(REQUEST_KEY_DESTINATION_SELECTION) { _, bundle ->
            bundle.getString(EXTRA_SELECTED_CURRENCY)?.let { viewModel.setEvent(Event.DestinationCurrencyChanged(it)) }
        }
        // Only the confirmed result is passed on; any other answer from the dialog sends nothing.
        setFragmentResultListener(SwapConfirmationDialog.REQUEST_KEY) { _, bundle ->
            if (bundle.getString(SwapConfirmationDialog.EXTRA_RESULT) == SwapConfirmationDialog.RESULT_CONFIRMED) {
                viewModel.setEvent(Event.ConfirmationDialogConfirmed)
            }
        }
        // The bundle is not read; any result counts as the dialog being dismissed.
        setFragmentResultListener(SwapInputViewModel.REQUEST_KEY_CHECK_ASSETS) { _, _ ->
            viewModel.setEvent(Event.CheckAssetsDialogDismissed)
        }
        // Any answer but success (including back) ends the confirm spinner.
        setFragmentResultListener(REQUEST_KEY_USER_AUTH) { _, bundle ->
            val authenticated = bundle.getString(EXTRA_USER_AUTH_RESULT) == RESULT_USER_AUTH_SUCCESS
            // Posted to the view's message queue, so the event is sent after the result callback
            // has returned rather than inside it.
            binding.root.post { viewModel.setEvent(Event.UserAuthenticationResult(authenticated)) }
        }
        // A null result is forwarded too; the view model decides what it means.
        twoFactorResultHandler.registerListener(this) { result ->
            viewModel.setEvent(Event.TwoFactorConfirmationResultReceived(result))
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        SwapInputViewModelFactory(fragment, injector)

    /**
     * Each state sets both content and spinner visibility, so no earlier state leaves either
     * behind.
     */
    override fun render(state: State) {
        when (state) {
            State.Loading -> with(binding) {
                content.isVisible = false
                initialLoadingIndicator.isVisible = true
            }
            // Error hides both, so the screen is blank apart from the toolbar.
            State.Error -> with(binding) {
                content.isVisible = false
                initialLoadingIndicator.isVisible = false
            }
            is State.Loaded -> renderLoaded(state)
        }
    }

    /**
     * Redraws every part of the loaded screen from the state alone, so the same state always gives
     * the same screen.
     */
    private fun renderLoaded(state: State.Loaded) = with(binding) {
        content.isVisible = true
        initialLoadingIndicator.isVisible = false

        state.sourceCryptoCurrency.takeIfDiff { cvSwap.setSellingCurrency(it) }
        state.destinationCryptoCurrency.takeIfDiff { cvSwap.setBuyingCurrency(it) }
        // The balance title shows the source balance with the uppercased source code, for example
        // a balance in btc is labelled BTC.
        cvSwap.setSellingCurrencyTitle(
            getString(
                themeR.string.Swap_Balance,
                state.sourceCryptoBalance.formatCryptoForUi(null, 8),
                state.sourceCryptoCurrency.uppercase(Locale.ROOT)
            )
        )
        cvSwap.setBuyingCurrencyTitle(getString(themeR.string.Swap_iWant))
        // Only an Estimated fee is formatted; any other result passes null for the value.
        cvSwap.setSendingNetworkFee(
            getString(themeR.string.Swap_SendNetworkFee),
            (state.sendingNetworkFee as? EstimateSendingFee.Result.Estimated)?.data?.let(::formatFee)
        )
        // A null receiving fee passes null for the value.
        cvSwap.setReceivingNetworkFee(
            getString(themeR.string.Swap_ReceiveNetworkFee),
            state.receivingNetworkFee?.let(::formatFee)
        )
        // While a swap is in progress none of the four amount fields can be edited.
        cvSwap.setInputFieldsEnabled(!state.inProgress)

        // The spinner shows while either the rate or the quote is being fetched.
        val rateLoading = state.cryptoExchangeRateLoading || state.isRequestingQuote
        quoteLoadingIndicator.isVisible = rateLoading
        // isInvisible keeps the line's space in the layout, so nothing shifts when the rate
        // appears; it stays hidden until a quote exists.
        tvRateValue.isInvisible = rateLoading || state.quoteResponse == null
        // With source btc this reads 1 BTC = followed by the rate formatted for the destination
        // currency; the text is set even while hidden.
        tvRateValue.text = RATE_FORMAT.format(
            state.sourceCryptoCurrency.uppercase(Locale.ROOT),
            state.rate.formatCryptoForUi(state.destinationCryptoCurrency)
        )
        // The timer keeps its space but stays hidden until a quote exists.
        viewTimer.isInvisible = state.quoteResponse == null

        // The message text is built with the current context each render, and is null when there
        // is no error.
        tvLimitExceeded.isVisible = state.errorMessage != null
        tvLimitExceeded.text = state.errorMessage?.toString(requireContext())
        // Hidden on every render.
        tvKycMessage.isVisible = false

        // Enabled only when the view model allows it and nothing is in progress, confirming or
        // authenticating.
        btnConfirm.isEnabled = state.confirmButtonEnabled && !state.inProgress &&
            !state.isSwapConfirmLoading && !state.isAuthenticationLoading
        // Any of the three flags covers the screen; all three must be false to lift it.
        fullScreenLoadingView.root.isVisible =
            state.fullScreenLoadingVisible || state.inProgress || state.isAuthenticationLoading
    }

    /**
     * Gives the crypto amount, a space, then the fiat amount in parentheses.
     */
    private fun formatFee(fee: FeeAmountData): String =
        "${fee.cryptoAmount.formatCryptoForUi(fee.cryptoCurrency)} " +
            "(${fee.fiatAmount.formatFiatForUi(fee.fiatCurrency)})"

    /**
     * Every effect runs once; none of them is redrawn by render.
     */
    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.UpdateTimer -> binding.viewTimer.setTime(effect.timeLeft)

            is Effect.UpdateAmounts -> {
                // The field being typed in keeps its text; all others show the converted amounts.
                val card = binding.cvSwap
                // Both sides expose the same field ids, so one check serves all four fields.
                val selling = card.binding.viewInputSellingCurrency
                val buying = card.binding.viewInputBuyingCurrency
                // If the user is typing in the selling fiat field, only that setter gets true and
                // the other three get false.
                card.setSellingCurrencyCryptoAmount(effect.sourceCrypto, selling.isTyping(R.id.et_crypto_amount))
                card.setSellingCurrencyFiatAmount(effect.sourceFiat, selling.isTyping(R.id.et_fiat_amount))
                card.setBuyingCurrencyCryptoAmount(effect.destinationCrypto, buying.isTyping(R.id.et_crypto_amount))
                card.setBuyingCurrencyFiatAmount(effect.destinationFiat, buying.isTyping(R.id.et_fiat_amount))
            }

            is Effect.ShowDialog -> PelbeNiaGenericDialog.newInstance(effect.args).show(parentFragmentManager)

            is Effect.Dismiss -> requireActivity().apply {
                // The result code is set only when one is given; the activity finishes either way.
                effect.code?.let { setResult(it) }
                finish()
            }

            is Effect.ConfirmDialog -> findNavController().navigate(
                SwapInputFragmentDirections.actionConfirmationDialog(
                    requestKey = SwapConfirmationDialog.REQUEST_KEY,
                    toAmount = effect.toAmount,
                    fromAmount = effect.fromAmount,
                    rateAmount = effect.rate,
                    sendingFeeAmount = effect.estimatedSendingFee,
                    receivingFeeAmount = effect.estimatedReceivingFee
                )
            )

            is Effect.ContinueToSwapProcessing -> findNavController().navigate(
                SwapInputFragmentDirections.actionSwapProcessing(
                    exchangeId = effect.transactionId,
                    coinFrom = effect.sourceCryptoCurrency,
                    coinTo = effect.destinationCryptoCurrency
                )
            )

            is Effect.CurrenciesReplaceAnimation -> {
                // Focus is cleared first, so the next amount update writes every field.
                binding.cvSwap.clearCurrentInputFieldFocus()
                binding.cvSwap.binding.btnSwap.animate().rotationBy(180f).start()
            }

            is Effect.SourceSelection -> findNavController().navigate(
                SwapInputFragmentDirections.actionAssetSelection(
                    requestKey = REQUEST_KEY_SOURCE_SELECTION,
                    currencies = effect.crypto.toTypedArray(),
                    title = getString(themeR.string.Swap_youSend),
                    sourceCurrency = effect.chosen
                )
            )

            is Effect.DestinationSelection -> findNavController().navigate(
                SwapInputFragmentDirections.actionAssetSelection(
                    requestKey = REQUEST_KEY_DESTINATION_SELECTION,
                    currencies = effect.crypto.toTypedArray(),
                    title = getString(themeR.string.Swap_youReceive),
                    sourceCurrency = effect.chosen
                )
            )

            is Effect.OpenLimitsScreen -> requireActivity().apply {
                // The slide animation replaces the default transition for this start.
                startActivity(KycActivity.getStartIntentForLimits(requireContext(), effect.profile))
                overridePendingTransition(
                    com.pelbenia.common.R.anim.nav_slide_in_right,
                    com.pelbenia.common.R.anim.nav_slide_out_left
                )
            }

            is Effect.OpenVerificationPending -> activity?.also {
                // Does nothing when the fragment is no longer attached to an activity.
                it.startActivity(
                    KycActivity.getStartIntentForPendingVerification(it, garsavexSessionUrl = effect.sessionUrl)
                )
            }

            is Effect.OpenGarsavexSdk -> garsavexSdkLauncher.launch(effect.sessionUrl)

            // The answer returns under the user authentication request key and becomes
            // UserAuthenticationResult.
            Effect.RequestUserAuthentication -> findNavController().navigate(
                SwapInputFragmentDirections.actionUserAuthentication()
            )

            // The failure screen closes the activity on home or back, or pops back to this screen
            // to swap again.
            Effect.TransactionFailedScreen -> findNavController().navigate(
                SwapInputFragmentDirections.actionSwapFailed()
            )

            is Effect.TwoFactorVerification -> findNavController().navigate(
                SwapInputFragmentDirections.actionTwoFactorVerification(
                    authType = effect.twoFactorType,
                    handler = effect.handler
                )
            )
        }
    }

    /**
     * True only when the focused view inside this input has the given id; with no focus inside,
     * findFocus gives null and the result is false.
     */
    private fun CurrencyInputView.isTyping(fieldId: Int): Boolean = findFocus()?.id == fieldId

    /**
     * The two selection keys are passed as the selection screen's requestKey and matched by the
     * listeners in onViewCreated.
     */
    companion object {
        const val REQUEST_KEY_SOURCE_SELECTION = "req_code_swap_source_select"
        const val REQUEST_KEY_DESTINATION_SELECTION = "req_code_swap_destination_select"
        /**
         * Bundle key under which the selection screen puts the picked currency code.
         */
        private const val EXTRA_SELECTED_CURRENCY = "selected_currency_item"

        // Keys of the user authentication screen's result.
        private const val REQUEST_KEY_USER_AUTH = "req_key_swap_auth"
        /**
         * Any value other than the success string counts as not authenticated.
         */
        private const val EXTRA_USER_AUTH_RESULT = "extra_result"
        private const val RESULT_USER_AUTH_SUCCESS = "res_key_swap_auth_success"

        /**
         * The first placeholder takes the uppercased source code and the second the formatted
         * rate.
         */
        const val RATE_FORMAT = "1 %s = %s"
    }
}
