/*
 * Runs the account-creation screen: each text edit, checkbox toggle and click is sent to the view
 * model as an event, and nothing is validated here. The view model replies with state, which
 * render applies field by field by comparing it with previousState, and with one-shot effects,
 * which handleEffect turns into navigation or closing the activity. The binding is set in
 * onViewCreated, and both render and handleEffect read it, so they depend on the view having been
 * created first. The three input fields and two checkboxes only report values; the view model
 * decides errors and whether Next is enabled.
 */
package com.pelbenia.registration.ui.features.createaccount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.setupPasswordField
import com.pelbenia.common.utils.showErrorState
import com.pelbenia.common.utils.showErrorStateForPasswordField
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentCreateAccountBinding
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFlow
import org.kodein.di.DKodein

class CreateAccountFragment : PelbeNiaDIFragment<CreateAccountContract.State, CreateAccountContract.Event, CreateAccountContract.Effect, CreateAccountViewModel>() {

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateAccountBinding

    override val viewModel by viewModels<CreateAccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_create_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated in onCreateView, so every listener below attaches to
        // the views on screen.
        binding = FragmentCreateAccountBinding.bind(view)

        binding.tvSignIn.underline()
        binding.tvTermsAndCond.underline()
        binding.tvTermsAndCond.setOnClickListener {
            viewModel.setEvent(CreateAccountContract.Event.TermsClicked)
        }
        binding.tvSignIn.setOnClickListener {
            viewModel.setEvent(CreateAccountContract.Event.SignInClicked)
        }

        // The keyboard is closed for all three fields because which one has focus is not tracked.
        binding.btnNext.setOnClickListener {
            hideKeyboards()
            viewModel.setEvent(CreateAccountContract.Event.NextClicked)
        }

        // The email field is the first input, so the keyboard opens there when the screen appears.
        binding.etEmail.showKeyboard()
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Sends the whole current text after every edit, not the changed part, so the view
            // model always holds the full value.
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(CreateAccountContract.Event.EmailChanged(s.textOrEmpty()))
            }
        })

        binding.tilPassword.setupPasswordField()

        // Each keystroke in the password field sends a separate PasswordChanged event, in typing
        // order.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(CreateAccountContract.Event.PasswordChanged(s.textOrEmpty()))
            }
        })

        binding.tilPasswordConfirm.setupPasswordField()

        // The confirmation text goes to the view model on its own, and the match is checked there.
        binding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(CreateAccountContract.Event.PasswordConfirmChanged(s.textOrEmpty()))
            }
        })

        // Fires on every change of checked state, whether from a tap or from code.
        binding.cbPromotions.setOnCheckedChangeListener { _, checked ->
            viewModel.setEvent(CreateAccountContract.Event.PromotionsClicked(checked))
        }
        binding.cbTerms.setOnCheckedChangeListener { _, checked ->
            viewModel.setEvent(CreateAccountContract.Event.TermsCheckboxChanged(checked))
        }

        binding.toolbar.setSkipButtonClickListener {
            hideKeyboards()
            viewModel.setEvent(CreateAccountContract.Event.SkipClicked)
        }

        // The empty callback consumes the system back press, so the screen can only be left
        // through the skip, sign-in or navigation effects.
        setOnSystemBackPressedCallback {
            // do nothing
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): CreateAccountViewModelFactory =
        CreateAccountViewModelFactory(fragment, injector)

    /**
     * Each block runs only when its field differs from previousState; on the first render
     * previousState is null, so every comparison differs and all views get set, e.g. nextEnabled
     * false compared with null disables the button.
     */
    override fun render(state: CreateAccountContract.State) {

        if (state.nextEnabled != previousState?.nextEnabled) {
            binding.btnNext.isEnabled = state.nextEnabled
        }

        if (state.loadingVisible != previousState?.loadingVisible) {
            binding.loadingView.root.visibility = if (state.loadingVisible) View.VISIBLE else View.GONE
        }

        if (state.emailError != previousState?.emailError) {
            binding.tvEmailError.visibility = if (state.emailError) View.VISIBLE else View.GONE
            binding.tilEmail.showErrorState(state.emailError, com.pelbenia.common.R.drawable.ic_input_field_error)
        }

        if (state.passwordError != previousState?.passwordError) {
            binding.tilPassword.showErrorStateForPasswordField(state.passwordError)
            // The requirements hint is recoloured instead of a separate error label being shown.
            if (state.passwordError) {
                binding.tvPasswordReq.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.zalmefen.theme.R.color.light_error_1))
            } else {
                binding.tvPasswordReq.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.zalmefen.theme.R.color.light_text_02))
            }
        }

        // Both confirmation error labels are shown or hidden together.
        if (state.passwordConfirmError != previousState?.passwordConfirmError) {
            binding.tvPasswordConfirmError1.visibility =
                if (state.passwordConfirmError) View.VISIBLE else View.GONE
            binding.tvPasswordConfirmError2.visibility =
                if (state.passwordConfirmError) View.VISIBLE else View.GONE

            // tilPassword also takes its error state from passwordError above; when both values
            // change in one render this block runs second, so passwordConfirmError decides
            // tilPassword's final state.
            binding.tilPassword.showErrorStateForPasswordField(state.passwordConfirmError)
            binding.tilPasswordConfirm.showErrorStateForPasswordField(state.passwordConfirmError)
        }
    }

    override fun handleEffect(effect: CreateAccountContract.Effect) {
        when (effect) {
            is CreateAccountContract.Effect.GoToUpdateApp -> {
                // The update screen gets the email to verify and the CREATE_ACCOUNT flow, so it
                // knows where the user came from.
                val action = CreateAccountFragmentDirections.actionUpdateApp(
                    forceUpdate = effect.forceUpdate,
                    flow = UpdateAppFlow.CREATE_ACCOUNT,
                    emailToVerify = effect.emailToVerify,
                )
                findNavController().navigate(action)
            }

            is CreateAccountContract.Effect.Dismiss -> {
                // overridePendingTransition is called right after finish so the closing activity
                // uses these slide animations.
                requireActivity().run {
                    finish()
                    overridePendingTransition(
                        com.pelbenia.common.R.anim.nav_slide_in_right,
                        com.pelbenia.common.R.anim.nav_slide_out_left
                    )
                }
            }
            is CreateAccountContract.Effect.GoToSignIn -> {
                findNavController().navigate(CreateAccountFragmentDirections.actionSignIn())
            }
            is CreateAccountContract.Effect.GoToVerifyEmail -> {
                // The email from the effect is passed as the navigation argument to the
                // verify-email screen.
                findNavController().navigate(CreateAccountFragmentDirections.actionVerifyEmail(effect.email))
            }
        }
    }

    /**
     * Called before Next and Skip events so no keyboard stays open while the view model acts on
     * them.
     */
    private fun hideKeyboards() {
        binding.etEmail.hideKeyboard()
        binding.etPassword.hideKeyboard()
        binding.etPasswordConfirm.hideKeyboard()
    }
}
