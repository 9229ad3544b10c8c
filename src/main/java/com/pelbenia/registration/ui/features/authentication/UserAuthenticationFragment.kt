/*
 * Hosts an unlock screen that accepts either a PIN or a biometric and turns what the user does
 * into view-model events. PinLayout callbacks and BiometricPrompt callbacks both feed
 * viewModel.setEvent. render only shows or hides the whole layout based on the current authMode.
 * handleEffect either shakes the PIN, returns a fragment result and pops the screen, or finishes
 * the activity. The binding is set in onViewCreated and is later read by render, handleEffect and
 * onDetach.
 */
package com.pelbenia.registration.ui.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalmefen.legacy.presenter.customviews.PinLayout
import com.zalmefen.tools.animation.SpringAnimator
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentUserAuthenticationBinding
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.AuthMode
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.Effect
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.Event
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.State
import org.kodein.di.DKodein

class UserAuthenticationFragment : PelbeNiaDIFragment<State, Event, Effect, UserAuthenticationViewModel>() {
    override val viewModel: UserAuthenticationViewModel by viewModels()

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): UserAuthenticationViewModelFactory {
        return UserAuthenticationViewModelFactory(fragment, injector)
    }

    private lateinit var binding: FragmentUserAuthenticationBinding

    private lateinit var biometricPrompt: BiometricPrompt

    companion object {
        /**
         * Result code set on the host activity in the DisabledScreen effect just before it
         * finishes; whoever started the activity compares against this value.
         */
        const val RESULT_WALLET_DISABLED = 12371
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_user_authentication, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUserAuthenticationBinding.bind(view)

        binding.toolbar.setDismissButtonClickListener {
            viewModel.setEvent(Event.DismissClicked)
        }

        with(binding) {
            // Connects PIN entry to the on-screen keyboard; the listener only forwards each
            // outcome as an event, leaving the decision on what follows to the view model.
            pinLayout.setup(keyboard, true, object : PinLayout.PinLayoutListener {
                override fun onValidPinInserted(pin: String) {
                    viewModel.setEvent(Event.PinValidated)
                }

                override fun onInvalidPinInserted(pin: String, attemptsLeft: Int) {
                    // Clears the entered digits before reporting, so the next attempt starts
                    // empty; attemptsLeft is passed on exactly as PinLayout reports it.
                    pinLayout.resetPin()
                    viewModel.setEvent(Event.PinValidationFailed(attemptsLeft))
                }

                override fun onPinLocked() {
                    viewModel.setEvent(Event.OnPinLocked)
                }
            })
        }

        // Callbacks are dispatched on the main executor, so setEvent runs on the main thread, just
        // as it does from the PIN listener.
        biometricPrompt = BiometricPrompt(
            requireActivity(),
            ContextCompat.getMainExecutor(requireActivity()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    viewModel.setEvent(Event.AuthSucceeded)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Any terminal error is forwarded with its code, including the "use PIN"
                    // negative button, which BiometricPrompt reports as an error; the view model
                    // has to tell these cases apart.
                    viewModel.setEvent(Event.AuthFailed(errorCode))
                }

                // Left empty because a rejected biometric does not close the prompt, so the user
                // can retry; only success or a terminal error reaches the view model.
                override fun onAuthenticationFailed() {
                }
            })

        // Show the biometric prompt once started, unless only the PIN is allowed
        lifecycleScope.launchWhenStarted {
            // authMode is read once, when the lifecycle reaches STARTED, so later state changes do
            // not reopen the prompt; PIN_REQUIRED falls to the else branch and shows nothing.
            when (viewModel.state.value.authMode) {
                AuthMode.BIOMETRIC_REQUIRED,
                AuthMode.USER_PREFERRED -> {
                    biometricPrompt.authenticate(
                        BiometricPrompt.PromptInfo.Builder()
                            .setTitle(resources.getString(com.zalmefen.theme.R.string.UnlockScreen_touchIdTitle_android))
                            .setNegativeButtonText(resources.getString(com.zalmefen.theme.R.string.Prompts_TouchId_usePin_android))
                            .build()
                    )
                }
                else -> {}
            }
        }

        // System back press does nothing on this screen
        setOnSystemBackPressedCallback { }
    }

    override fun onDetach() {
        super.onDetach()
        // Lets the PinLayout release what it holds once the fragment leaves its activity.
        binding.pinLayout.cleanUp()
    }

    override fun render(state: State) {
        // The whole layout, PIN pad included, is visible only in PIN_REQUIRED mode; in both
        // biometric modes it is GONE.
        binding.root.visibility = if (state.authMode == AuthMode.PIN_REQUIRED)
            View.VISIBLE
        else View.GONE
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.ResetPinAndShake -> {
                binding.pinLayout.resetPin()
                SpringAnimator.failShakeAnimation(requireContext(), binding.pinLayout)
            }
            is Effect.Back -> {
                // The result is posted on the parent fragment manager under "req_key_swap_auth"
                // before popping, so a listener registered for that key receives the extras and
                // the result key.
                parentFragmentManager.setFragmentResult(
                    "req_key_swap_auth",
                    bundleOf(
                        "extra_data" to effect.extras,
                        "extra_result" to effect.resultKey
                    )
                )
                findNavController().popBackStack()
            }
            is Effect.DisabledScreen -> {
                // Ends the whole host activity, not just this screen, with RESULT_WALLET_DISABLED
                // as its result code.
                with(requireActivity()) {
                    setResult(RESULT_WALLET_DISABLED)
                    finish()
                }
            }
        }
    }
}
