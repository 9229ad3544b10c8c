/*
 * Hosts the sign-in screen and turns clicks, text edits and the two-factor result into
 * SignInContract events sent to SignInViewModel. The fragment reacts to the model in two ways:
 * render changes only the continue button and the loading overlay, and handleEffect performs
 * one-off navigation or closes the activity with a result code. The view binding is assigned in
 * onViewCreated, so render and hideKeyboards rely on that having run first. Both text fields send
 * their whole current content on every edit, so the view model keeps the email and password
 * instead of reading the views.
 */
package com.pelbenia.registration.ui.features.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.setupPasswordField
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.common.utils.underline
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentSignInBinding
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFlow
import org.kodein.di.DKodein
import com.pelbenia.common.R as PelbeNiaR

class SignInFragment :
    PelbeNiaDIFragment<SignInContract.State, SignInContract.Event, SignInContract.Effect, SignInViewModel>() {

    /**
     * Assigned only in onViewCreated; any render or hideKeyboards call before that throws because
     * the lateinit property is not yet set.
     */
    private lateinit var binding: FragmentSignInBinding
    override val viewModel: SignInViewModel by viewModels()
    /**
     * Built with SignInTwoFactorHandler.REQUEST_KEY, the key paired with the handler the
     * TwoFactorVerification effect passes to the next destination, so the result returned from
     * there arrives here.
     */
    private val twoFactorResultHandler =
        ConfirmTwoFactorActionResultHandler(SignInTwoFactorHandler.REQUEST_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSignInBinding.bind(view)
        binding.tvForgotPassword.underline()
        binding.tvCreateAccount.underline()
        binding.tvCreateAccount.setOnClickListener {
            viewModel.setEvent(SignInContract.Event.CreateAccountClicked)
        }
        binding.tvForgotPassword.setOnClickListener {
            viewModel.setEvent(SignInContract.Event.ForgotPasswordClicked)
        }
        binding.btnContinue.setOnClickListener {
            // Hides both keyboards before the event is sent, so neither field keeps the soft
            // keyboard open while sign-in proceeds.
            hideKeyboards()
            viewModel.setEvent(SignInContract.Event.ContinueClicked)
        }
        // Email Field
        binding.etEmail.showKeyboard()
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Sends the full text after each change, not just the edited part. Typing "ab"
                // sends EmailChanged("a") and then EmailChanged("ab").
                viewModel.setEvent(SignInContract.Event.EmailChanged(s.textOrEmpty()))
            }
        })

        // Password Field
        binding.tilPassword.setupPasswordField()
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                viewModel.setEvent(SignInContract.Event.PasswordChanged(s.textOrEmpty()))
            }
        })

        binding.toolbar.setSkipButtonClickListener {
            hideKeyboards()
            viewModel.setEvent(SignInContract.Event.SkipClicked)
        }

        // Forward the two-factor confirmation result to the view model
        twoFactorResultHandler.registerListener(this) { result ->
            viewModel.setEvent(SignInContract.Event.TwoFactorConfirmationResultReceived(result))
        }

        // Passes an empty action to the base class's back-press hook, so this fragment runs no
        // code of its own when back is pressed.
        setOnSystemBackPressedCallback { }
    }

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein,
    ): SignInViewModelFactory = SignInViewModelFactory(fragment, injector)

    override fun render(state: SignInContract.State) {
        // On the first render, previous is null, so each previous?.field is null and every
        // comparison below is true. For example, continueEnabled = false gives false != null, so
        // the button is still set to disabled.
        val previous = previousState as? SignInContract.State
        if (state.continueEnabled != previous?.continueEnabled)
            binding.btnContinue.isEnabled = state.continueEnabled

        // Skips the visibility write when the flag is unchanged. A hidden overlay uses GONE, so it
        // also takes no layout space.
        if (state.loadingVisible != previous?.loadingVisible)
            binding.loadingView.root.visibility =
                if (state.loadingVisible)
                    View.VISIBLE
                else View.GONE
    }

    override fun handleEffect(effect: SignInContract.Effect) {
        when (effect) {
            is SignInContract.Effect.AppUpdate -> {
                findNavController().navigate(
                    SignInFragmentDirections.actionUpdateApp(
                        effect.forceUpdate,
                        UpdateAppFlow.SIGN_IN,
                        null
                    )
                )
            }

            is SignInContract.Effect.Dismiss -> {
                // setResult runs before finish so the calling activity receives effect.resultCode.
                // overridePendingTransition follows finish so the slide animations apply to this
                // close.
                requireActivity().run {
                    setResult(effect.resultCode)
                    finish()
                    overridePendingTransition(
                        PelbeNiaR.anim.nav_slide_in_right,
                        PelbeNiaR.anim.nav_slide_out_left
                    )
                }
            }

            is SignInContract.Effect.TwoFactorVerification ->
                findNavController().navigate(
                    SignInFragmentDirections.actionTwoFactorVerification(
                        effect.authType,
                        effect.email,
                        effect.handler
                    )
                )

            is SignInContract.Effect.GoToCreateAccount ->
                findNavController().navigate(SignInFragmentDirections.actionCreateAccount())

            is SignInContract.Effect.GoToForgotPassword ->
                findNavController().navigate(SignInFragmentDirections.actionForgotPassword())
        }
    }

    /**
     * Clears the keyboard from both fields because it is not tracked which one has focus.
     */
    private fun hideKeyboards() {
        binding.etEmail.hideKeyboard()
        binding.etPassword.hideKeyboard()
    }
}
