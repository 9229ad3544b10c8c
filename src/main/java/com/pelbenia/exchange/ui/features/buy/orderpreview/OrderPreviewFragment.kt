/*
 * Runs the buy order preview screen: onViewCreated fills the fixed texts and shows card or bank
 * views once from the view model's arguments, then wires every click, CVV edit and result from
 * other screens into view model events. The view model answers with states, which render turns
 * into the confirm button's enabled state, the ACH segment selection and the totals, and with
 * effects, which handleEffect turns into navigation, dialogs, the bottom drawer or the SDK launch.
 * Results from the PIN screen, the instant ACH drawer, the two-factor screen and the SDK all come
 * back as events too. The binding is set in onViewCreated, so render runs only after it.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.InfoDialog
import com.pelbenia.common.ui.dialog.InfoDialogArgs
import com.pelbenia.common.ui.dialog.PelbeNiaBottomSheet
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.exchange.databinding.FragmentOrderPreviewBinding
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewContract.Effect
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewContract.Event
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewContract.State
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.util.formatFiatForUi
import org.kodein.di.DKodein
import java.math.BigDecimal
import java.math.RoundingMode
import com.zalmefen.theme.R as themeR

class OrderPreviewFragment : PelbeNiaDIFragment<State, Event, Effect, OrderPreviewViewModel>() {

    /**
     * Assigned in onViewCreated; reading it earlier, as render does, throws because it is
     * lateinit.
     */
    private lateinit var binding: FragmentOrderPreviewBinding

    override val viewModel: OrderPreviewViewModel by viewModels()

    /**
     * Registered as a field initializer, so it is in place before the fragment is created, as the
     * activity result API needs. A null result sends no event.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) { result ->
        result?.let { viewModel.setEvent(Event.GarsavexResultReceived(it)) }
    }

    /**
     * Listens under the two-factor handler's request key; the listener itself is attached in
     * onViewCreated.
     */
    private val twoFactorResultHandler = ConfirmTwoFactorActionResultHandler(OrderPreviewTwoFactorHandler.REQUEST_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = viewModel.arguments
        binding = FragmentOrderPreviewBinding.bind(view).apply {
            toolbar.setTitle(getString(themeR.string.Buy_OrderPreview))
            toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
            toolbar.setDismissButtonClickListener { viewModel.setEvent(Event.DismissClicked) }
            tvYourOrder.setText(themeR.string.Buy_YourOrder)
            ivCrypto.postLoadIcon(args.cryptoCurrency)
            tvCryptoAmount.text = args.purchasedCryptoAmount.formatCryptoForUi(args.cryptoCurrency, 8)
            // The rate is crypto per fiat unit; people read it as the price of one coin, as on the buy input.
            tvRateValue.text = args.quoteResponse.exchangeRate?.takeIf { it.signum() != 0 }?.let {
                // Example: a rate of 0.00002 gives 1 / 0.00002 = 50000.00 at two places, shown as
                // "1 BTC = " plus the formatted fiat amount. A zero or null rate leaves the text
                // null, which avoids the division by zero.
                RATE_FORMAT.format(args.cryptoCurrency.uppercase(), BigDecimal.ONE.divide(it, 2, RoundingMode.HALF_UP).formatFiatForUi(args.fiatCurrency))
            }
            tvAmountTitle.setText(themeR.string.Confirmation_amountLabel)
            tvAmountValue.text = args.purchasedFiatAmount.formatFiatForUi(args.fiatCurrency)
            tvNetworkFeeTitle.setText(themeR.string.Buy_NetworkFees)
            tvNetworkFeeValue.text = args.networkFee.formatFiatForUi(args.networkFeeFiatCurrency)
            tvTotalTitle.setText(themeR.string.Confirmation_totalLabel)
            tvTermsConditions.setText(themeR.string.Buy_Terms_description)
            tvTermsConditionsLink.setText(themeR.string.About_terms)
            tvTermsConditionsLink.underline()
            btnConfirm.setText(themeR.string.Button_confirm)

            // The safe casts give null for any other instrument type. For a card only the card
            // views show, for a bank account only the ACH views, and for any other type neither.
            val card = args.paymentInstrument as? PaymentInstrument.Card
            val bank = args.paymentInstrument as? PaymentInstrument.BankAccount
            viewCreditCard.isVisible = card != null
            viewCreditCard.setPaymentInstrument(card, showStatus = false)
            viewAchPayment.isVisible = bank != null
            // Example: account "Checking" with digits "001234" shows "Checking - **1234"; takeLast
            // keeps at most four characters.
            tvPaymentMethod.text = bank?.let { "${it.accountName} - **${it.last4Numbers.takeLast(4)}" }
            groupCardFee.isVisible = card != null
            groupAchFee.isVisible = bank != null
            tilCvv.isVisible = card != null
            tvConfirmCvvTitle.isVisible = card != null
            ivInfoSecurityCode.isVisible = card != null
            // The normal or instant choice is offered only for a bank account when the arguments
            // include an instant total.
            segmentedControlContainer.isVisible = bank != null && args.totalFiatAmountInstantAch != null
            tvAchInstantDisclaimer.isVisible = false

            // Each edit sends the whole text; the length check happens in the state's
            // confirmEnabled, not here.
            etCvv.doAfterTextChanged { viewModel.setEvent(Event.CvvChanged(it.textOrEmpty())) }
            cbTerms.setOnCheckedChangeListener { _, checked -> viewModel.setEvent(Event.TermsChanged(checked)) }
            tvTermsConditionsLink.setOnClickListener { viewModel.setEvent(Event.TermsAndConditionsClicked) }
            ivInfoCredit.setOnClickListener { viewModel.setEvent(Event.CreditInfoClicked) }
            ivInfoNetwork.setOnClickListener { viewModel.setEvent(Event.NetworkInfoClicked) }
            ivInfoSecurityCode.setOnClickListener { viewModel.setEvent(Event.SecurityCodeInfoClicked) }
            segmentAchNormal.setOnClickListener { viewModel.setEvent(Event.SegmentedButtonClicked(AchType.NORMAL)) }
            segmentAchInstant.setOnClickListener { viewModel.setEvent(Event.SegmentedButtonClicked(AchType.INSTANT)) }
            btnConfirm.setOnClickListener { viewModel.setEvent(Event.ConfirmClicked) }
        }

        // The PIN screen's result counts as success only when the extra equals the success
        // constant; a missing extra counts as failure.
        setFragmentResultListener(USER_AUTH_REQUEST_KEY) { _, bundle ->
            viewModel.setEvent(Event.UserAuthenticationResult(bundle.getString(USER_AUTH_EXTRA_RESULT) == USER_AUTH_RESULT_SUCCESS))
        }
        // Uses the child manager because the drawer is shown there. Any result other than confirm
        // is ignored, so closing the drawer changes nothing.
        childFragmentManager.setFragmentResultListener(InstantAchConfirmationBottomDrawer.REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getString(PelbeNiaBottomSheet.EXTRA_RESULT) == InstantAchConfirmationBottomDrawer.RESULT_KEY_CONFIRM) {
                viewModel.setEvent(Event.InstantAchConfirmed)
            }
        }
        twoFactorResultHandler.registerListener(this) { viewModel.setEvent(Event.TwoFactorConfirmationResultReceived(it)) }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = OrderPreviewViewModelFactory(fragment, injector)

    /**
     * Recomputes every amount from the arguments on each state, so only screenType decides which
     * total is shown.
     */
    override fun render(state: State) = with(binding) {
        val args = viewModel.arguments
        fullScreenLoadingView.root.isVisible = state.isLoading || state.livenessCheck
        btnConfirm.isEnabled = state.confirmEnabled
        segmentAchNormal.isSelected = state.screenType == AchType.NORMAL
        segmentAchInstant.isSelected = state.screenType == AchType.INSTANT
        val instantPair = args.totalFiatAmountInstantAch
        // Example: depositInstant 2.50 and depositRegular 102.50 give a total of 105.00. Without
        // an instant pair, the regular total is used even in instant mode.
        val total = if (state.screenType == AchType.INSTANT && instantPair != null) {
            instantPair.depositInstant.add(instantPair.depositRegular)
        } else {
            args.totalFiatAmountRegularAch
        }
        tvTotalAmount.text = total.formatFiatForUi(args.fiatCurrency)
        // The card or ACH fee is what the standard total adds to the purchase and the network fee;
        // the instant fee is what the instant total adds to the standard one.
        val fees = args.totalFiatAmountRegularAch.subtract(args.purchasedFiatAmount).subtract(args.networkFee).max(BigDecimal.ZERO)
        // Example: regular total 102.50, purchase 100.00 and network fee 1.50 give a fee of 1.00.
        // A negative result is shown as zero. The same value fills the card and ACH fee lines, and
        // only one of those groups is visible.
        tvCreditFeeValue.text = fees.formatFiatForUi(args.fiatCurrency)
        tvAchFeeValue.text = fees.formatFiatForUi(args.fiatCurrency)
        // In normal mode the total equals the regular total, so this is zero; it is hidden then
        // anyway.
        tvAchInstantFeeValue.text = total.subtract(args.totalFiatAmountRegularAch).formatFiatForUi(args.fiatCurrency)
        tvAchInstantFeeTitle.isVisible = state.screenType == AchType.INSTANT
        tvAchInstantFeeValue.isVisible = state.screenType == AchType.INSTANT
        tvAchInstantDisclaimer.isVisible = state.screenType == AchType.INSTANT
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.Back -> findNavController().popBackStack()
            // Dismiss finishes the whole activity, not only this screen.
            Effect.Dismiss -> requireActivity().finish()
            // The PIN screen answers under USER_AUTH_REQUEST_KEY, and the listener set in
            // onViewCreated turns that answer into UserAuthenticationResult.
            Effect.RequestUserAuthentication -> findNavController().navigate(OrderPreviewFragmentDirections.actionUserAuthentication())
            Effect.TimeoutScreen -> findNavController().navigate(OrderPreviewFragmentDirections.actionPaymentTimeout())
            is Effect.ShowInstantAchConfirmation -> InstantAchConfirmationBottomDrawer
                .newInstance(getString(themeR.string.Buy_Ach_Instant_ConfirmationDrawer_Description))
                .show(childFragmentManager)
            is Effect.ShowInfoDialog -> InfoDialog.newInstance(
                InfoDialogArgs(titleRes = effect.title, messageRes = effect.description, showDismissButton = true)
            ).show(parentFragmentManager)
            is Effect.PaymentProcessing -> findNavController().navigate(
                OrderPreviewFragmentDirections.actionPaymentProcessing(
                    paymentReference = effect.paymentReference,
                    paymentInstrument = effect.paymentInstrument,
                    redirectUrl = effect.redirectUrl,
                    availablePaymentMethods = effect.availablePaymentMethods,
                    isInstantAch = effect.isInstantAch,
                    livenessCheckStatus = effect.status,
                )
            )
            is Effect.TwoFactorVerification -> findNavController().navigate(
                OrderPreviewFragmentDirections.actionTwoFactorVerification(authType = effect.authType, handler = effect.handler)
            )
            is Effect.OpenGarsavexSdk -> garsavexSdkLauncher.launch(effect.url)
        }
    }

    /**
     * These values must match the ones the PIN screen writes, or every authentication is read as
     * failed.
     */
    private companion object {
        /** What the PIN screen (registration's user authentication) answers under. */
        const val USER_AUTH_REQUEST_KEY = "req_key_swap_auth"
        /**
         * Bundle key of the PIN screen's result string.
         */
        const val USER_AUTH_EXTRA_RESULT = "extra_result"
        /**
         * The only result value treated as success.
         */
        const val USER_AUTH_RESULT_SUCCESS = "res_key_swap_auth_success"
        /**
         * The first placeholder takes the upper-cased crypto code, the second the formatted fiat
         * price of one coin.
         */
        const val RATE_FORMAT = "1 %s = %s"
    }
}
