/*
 * Shows the result of a sell withdrawal: a processing view is swapped for a failed or completed
 * screen, driven by view-model state. Button taps go to the view model as events. The view model
 * answers through render with a new state, or through handleEffect with a one-off navigation
 * effect. Each result state shows only the buttons that fit it, and the other buttons are hidden.
 */
package com.pelbenia.exchange.ui.features.sell.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentWithdrawalProcessingBinding
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingContract.Effect
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingContract.Event
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingContract.State
import org.kodein.di.DKodein
import androidx.fragment.app.Fragment

class WithdrawalProcessingFragment :
    PelbeNiaDIFragment<State, Event, Effect, WithdrawalProcessingViewModel>() {

    /**
     * Assigned only in onViewCreated, so a render before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWithdrawalProcessingBinding

    override val viewModel: WithdrawalProcessingViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching to container, because the fragment manager adds the returned
        // view itself; the binding is bound to this view later.
        return inflater.inflate(R.layout.fragment_withdrawal_processing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWithdrawalProcessingBinding.bind(view)

        binding.btnHome.setOnClickListener { viewModel.setEvent(Event.BackToHomeClicked) }
        binding.btnContactSupport.setOnClickListener { viewModel.setEvent(Event.ContactSupportClicked) }
        binding.btnSellDetails.setOnClickListener { viewModel.setEvent(Event.SellDetailsClicked) }
        binding.btnDifferentMethod.setOnClickListener { viewModel.setEvent(Event.TryDifferentMethodClicked) }
        // system back press does nothing on this screen
        this.setOnSystemBackPressedCallback { }
    }

    /**
     * Both branches show contentLoaded and hide contentProcessing, so once any state is rendered
     * the processing view stays hidden.
     */
    override fun render(state: State) {
        when (state) {
            is State.WithdrawalFailed -> showPaymentFailedScreen(state)
            is State.WithdrawalCompleted -> showPaymentCompletedScreen(state)
        }
    }

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): WithdrawalProcessingViewModelFactory = WithdrawalProcessingViewModelFactory(fragment, injector)

    /**
     * Failure offers only contact support and a different method, which is the reverse of the
     * completed layout's button set.
     */
    private fun showPaymentFailedScreen(state: State.WithdrawalFailed) {
        binding.apply {
            contentLoaded.isVisible = true
            contentProcessing.isVisible = false
            ivIcon.setAnimation(com.pelbenia.common.R.raw.lottie_error)
            tvTitle.setText(state.title)
            tvDescription.setText(state.description)
            btnHome.isVisible = false
            btnContactSupport.isVisible = true
            btnSellDetails.isVisible = false
            btnDifferentMethod.isVisible = true
            btnContactSupport.underline()
        }
    }

    private fun showPaymentCompletedScreen(state: State.WithdrawalCompleted) {
        binding.apply {
            contentLoaded.isVisible = true
            contentProcessing.isVisible = false
            ivIcon.setAnimation(com.pelbenia.common.R.raw.lottie_completed)
            tvTitle.setText(state.title)
            tvDescription.setText(state.description)
            btnHome.isVisible = true
            btnContactSupport.isVisible = false
            btnSellDetails.isVisible = true
            btnDifferentMethod.isVisible = false
            btnSellDetails.underline()
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            // Finishes the whole host activity, not just this fragment; if the fragment is
            // detached, activity is null and nothing happens.
            Effect.Dismiss -> activity?.finish()
            Effect.BackToSell -> {
                // With inclusive set to false, every destination above fragmentSellInput is popped
                // but fragmentSellInput itself stays, so the user lands back on the sell input
                // screen.
                findNavController().popBackStack(R.id.fragmentSellInput, false)
            }
            is Effect.GoToSellDetails -> {
                // Passes the exchange id carried by the effect as the navigation argument of the
                // generated direction.
                findNavController().navigate(
                    WithdrawalProcessingFragmentDirections.actionSellDetails(effect.exchangeId)
                )
            }
        }
    }
}
