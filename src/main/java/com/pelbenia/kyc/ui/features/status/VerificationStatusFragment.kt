/*
 * Shows the outcome of an identity verification step and turns the user's taps into events for
 * VerificationStatusViewModel. The view model answers with State objects, which render draws, and
 * one-shot Effects, which handleEffect carries out. An effect either closes the hosting activity
 * with a result, navigates to the pending-verification screen, or launches the Garsavex SDK. The
 * SDK's result comes back through an activity-result launcher and re-enters the view model as
 * another event. render reads the binding that onViewCreated sets, so rendering depends on the
 * view having been created first.
 */
package com.pelbenia.kyc.ui.features.status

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
import com.pelbenia.kyc.R
import com.pelbenia.kyc.databinding.FragmentVerificationStatusBinding
import com.pelbenia.kyc.utils.GarsavexResultContract
import org.kodein.di.DKodein

class VerificationStatusFragment : PelbeNiaDIFragment<
        VerificationStatusContract.State,
        VerificationStatusContract.Event,
        VerificationStatusContract.Effect,
        VerificationStatusViewModel>() {
    /**
     * Bound to the already inflated view in onViewCreated. Because the property is lateinit, any
     * access before that throws.
     */
    private lateinit var binding: FragmentVerificationStatusBinding

    override val viewModel: VerificationStatusViewModel by viewModels()

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ) = VerificationStatusViewModelFactory(fragment, injector)

    /**
     * Registered in a property initializer so the launcher exists from construction, before the
     * fragment is started, as the Activity Result API requires. A null result from the contract is
     * dropped and sends no event.
     */
    private val garsavexSdkLauncher =
        registerForActivityResult(GarsavexResultContract()) { result ->
            result?.let {
                viewModel.setEvent(VerificationStatusContract.Event.GarsavexResultReceived(it))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verification_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVerificationStatusBinding.bind(view)
        binding.apply {
            btnTryLater.underline()
            btnBuy.setOnClickListener {
                viewModel.setEvent(VerificationStatusContract.Event.BuyAssetsClicked)
            }
            binding.btnBuyAch.setOnClickListener {
                viewModel.setEvent(VerificationStatusContract.Event.FundWalletWithAchClicked)
            }
            btnReceive.setOnClickListener {
                viewModel.setEvent(VerificationStatusContract.Event.ReceiveAssetsClicked)
            }
            btnContactUs.setOnClickListener {
                viewModel.setEvent(VerificationStatusContract.Event.ContactUsClicked)
            }
            btnTryLater.setOnClickListener {
                viewModel.setEvent(VerificationStatusContract.Event.TryLaterClicked)
            }
        }

        // System back press is ignored on this screen
        setOnSystemBackPressedCallback {
            return@setOnSystemBackPressedCallback
        }
    }

    override fun render(state: VerificationStatusContract.State) {
        binding.apply {
            ivIcon.setImageResource(state.icon)
            toolbar.setTitle(getString(state.title))
            tvSubtitle.setText(state.description)
            groupError.isVisible = state.errorButtonsVisible
            groupSuccess.isVisible = state.successButtonsVisible
            // The ACH button shows only when the success buttons are visible and ACH is available.
            // For example, successButtonsVisible true with isAchAvailable false hides it.
            btnBuyAch.isVisible =
                state.successButtonsVisible && state.isAchAvailable
        }
        // The overlay is updated only when the flag differs from the last rendered state. When
        // previousState is null, the safe call yields null, which differs from either Boolean, so
        // the overlay is set.
        if (state.fullScreenLoadingIndicator != previousState?.fullScreenLoadingIndicator) {
            binding.apply {
                viewLoading.root.isVisible = state.fullScreenLoadingIndicator
            }
        }
    }

    override fun handleEffect(effect: VerificationStatusContract.Effect) {
        when (effect) {
            is VerificationStatusContract.Effect.Dismiss -> {
                // With no attached activity nothing happens. The result is set before finish so
                // the caller receives it.
                activity?.apply {
                    setResult(effect.result, effect.intent)
                    finish()
                }
            }
            is VerificationStatusContract.Effect.GoToPendingVerification -> {
                findNavController().navigate(
                    VerificationStatusFragmentDirections
                        .actionPendingVerification(
                            effect.garsavexSessionUrl
                        )
                )
            }
            is VerificationStatusContract.Effect.OpenGarsavexSdk -> {
                // The outcome returns through the garsavexSdkLauncher callback as
                // GarsavexResultReceived.
                garsavexSdkLauncher.launch(effect.sessionUrl)
            }
        }
    }
}
