/*
 * Shows the outcome screen after a buy order is placed. While the view model's state is Processing
 * it shows the loading content. Once the state settles to Completed or Failed, it switches to the
 * result content with the matching icon, texts and the buttons that case allows. Clicks only
 * forward events, and all navigation happens in handleEffect, which closes the activity, returns
 * to the buy input or opens the order details.
 */
package com.pelbenia.exchange.ui.features.buy.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentPaymentProcessingBinding
import com.pelbenia.exchange.ui.features.buy.processing.PaymentProcessingContract.Effect
import com.pelbenia.exchange.ui.features.buy.processing.PaymentProcessingContract.Event
import com.pelbenia.exchange.ui.features.buy.processing.PaymentProcessingContract.State
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

class PaymentProcessingFragment : PelbeNiaDIFragment<State, Event, Effect, PaymentProcessingViewModel>() {

    /**
     * Bound in onViewCreated and read by render, so it is valid only while the view exists.
     */
    private lateinit var binding: FragmentPaymentProcessingBinding

    override val viewModel: PaymentProcessingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_processing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Button texts are set once here, and render only changes which buttons are visible.
        binding = FragmentPaymentProcessingBinding.bind(view).apply {
            tvProcessingTitle.setText(themeR.string.Buy_ProcessingPayment)
            btnHome.setText(themeR.string.Button_Home)
            btnPurchaseDetails.setText(themeR.string.Buy_Details)
            btnContactSupport.setText(themeR.string.Buy_PaymentMethodBlocked_Link)
            btnDifferentMethod.setText(themeR.string.Buy_TryAnotherPayment)
            btnHome.setOnClickListener { viewModel.setEvent(Event.HomeClicked) }
            btnPurchaseDetails.setOnClickListener { viewModel.setEvent(Event.DetailsClicked) }
            btnContactSupport.setOnClickListener { viewModel.setEvent(Event.ContactSupportClicked) }
            btnDifferentMethod.setOnClickListener { viewModel.setEvent(Event.TryDifferentMethodClicked) }
        }
        // The order is placed: going back to the preview would offer to place it again.
        setOnSystemBackPressedCallback { }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = PaymentProcessingViewModelFactory(fragment, injector)

    override fun render(state: State) = with(binding) {
        // The indicator and the processing content share one condition, so exactly one of the two
        // content groups is visible at any time.
        initialLoadingIndicator.isVisible = state is State.Processing
        contentProcessing.isVisible = state is State.Processing
        contentLoaded.isVisible = state !is State.Processing
        when (state) {
            State.Processing -> Unit
            is State.Completed -> {
                ivIcon.setAnimation(com.pelbenia.common.R.raw.lottie_completed)
                tvTitle.setText(state.title)
                tvDescription.setText(state.description)
                btnHome.isVisible = true
                // The details button needs an order id. When complete() finds no new buy, for
                // example because the history came back empty, the button stays hidden, and
                // DetailsClicked would do nothing anyway.
                btnPurchaseDetails.isVisible = state.exchangeId != null
                btnPurchaseDetails.underline()
                btnContactSupport.isVisible = false
                btnDifferentMethod.isVisible = false
            }
            is State.Failed -> {
                ivIcon.setAnimation(com.pelbenia.common.R.raw.lottie_error)
                tvTitle.setText(state.title)
                // A message from the server takes priority over the stock text. A null message
                // falls back to the description string resource.
                tvDescription.text = state.message ?: getString(state.description)
                btnHome.isVisible = true
                btnPurchaseDetails.isVisible = false
                btnContactSupport.isVisible = true
                btnContactSupport.underline()
                // This button is visible only when the arguments listed more than one payment
                // method.
                btnDifferentMethod.isVisible = state.canTryDifferentMethod
            }
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.Dismiss -> requireActivity().finish()
            Effect.BackToBuyInput -> with(findNavController()) {
                // popBackStack returns false when the buy input is not on the back stack. In that
                // case the activity is closed instead.
                if (!popBackStack(R.id.fragmentBuyInput, false)) requireActivity().finish()
            }
            is Effect.OpenDetails -> findNavController().navigate(
                PaymentProcessingFragmentDirections.actionBuyDetails(effect.exchangeId, effect.isInstantAch)
            )
        }
    }
}
