/*
 * Drives the password reset screen: it turns typing in the two password fields, Continue taps and
 * two-factor results into view model events. It reflects the view model's state in the button,
 * loading overlay and field errors, and carries out one-shot effects such as navigation, finishing
 * the activity, or showing and hiding the success sheet. The binding and the sheet are assigned in
 * onViewCreated, so render and handleEffect must not run before then.
 */
package com.pelbenia.registration.ui.features.resetpassword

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
import com.zalmefen.theme.R as themeR
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.SuccessBottomSheet
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.setupPasswordField
import com.pelbenia.common.utils.showErrorStateForPasswordField
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentResetPasswordBinding
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionResultHandler
import org.kodein.di.DKodein

/**
 * Displays the PelbeNia reset password user interface.
 */
class ResetPasswordFragment :
    PelbeNiaDIFragment<ResetPasswordContract.State, ResetPasswordContract.Event, ResetPasswordContract.Effect, ResetPasswordViewModel>() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentResetPasswordBinding
    override val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * One instance is built per view creation; handleEffect both shows and dismisses this same
     * instance.
     */
    private lateinit var successBottomSheet: SuccessBottomSheet

    /**
     * Keyed by ResetPasswordTwoFactorHandler.REQUEST_KEY; onViewCreated registers it so that
     * results delivered under that key reach the view model.
     */
    private val twoFactorResultHandler = ConfirmTwoFactorActionResultHandler(
        ResetPasswordTwoFactorHandler.REQUEST_KEY,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned view itself; binding
        // happens later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentResetPasswordBinding.bind(view)

        successBottomSheet = SuccessBottomSheet.newInstance(getString(themeR.string.Alerts_passwordUpdated))
        binding.btnContinue.setOnClickListener {
            // Both fields lose the keyboard before the event is sent, whichever one had focus.
            binding.etPassword.hideKeyboard()
            binding.etPasswordConfirm.hideKeyboard()
            viewModel.setEvent(ResetPasswordContract.Event.ContinueClicked)
        }

        binding.tilPassword.setupPasswordField()
        // Opens the keyboard on the first field so the user can start typing at once.
        binding.etPassword.showKeyboard()
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text after every edit, not the changed range, so the
                // view model always holds the latest full value.
                viewModel.setEvent(ResetPasswordContract.Event.PasswordChanged(s.textOrEmpty()))
            }
        })

        binding.tilPasswordConfirm.setupPasswordField()
        binding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(ResetPasswordContract.Event.PasswordConfirmChanged(s.textOrEmpty()))
            }
        })

        // System back press is ignored on this screen
        setOnSystemBackPressedCallback { }

        // Each two-factor result is passed on as an event, leaving the next step to the view
        // model.
        twoFactorResultHandler.registerListener(this) { result ->
            viewModel.setEvent(ResetPasswordContract.Event.TwoFactorConfirmationResultReceived(result))
        }
    }


    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): ResetPasswordViewModelFactory {
        // The fragment and injector are passed through so the factory can build the view model
        // with its dependencies.
        return ResetPasswordViewModelFactory(fragment, injector)
    }

    override fun render(state: ResetPasswordContract.State) {
        // On the first render previousState is null, so every view is set; after that, a view is
        // written only when its own field changed. For example, if only loadingVisible goes from
        // false to true, only the loading overlay becomes visible.
        if (previousState == null || state.continueEnabled != previousState?.continueEnabled)
            binding.btnContinue.isEnabled = state.continueEnabled
        if (previousState == null || state.loadingVisible != previousState?.loadingVisible) {
            binding.loadingView.root.visibility =
                if (state.loadingVisible) View.VISIBLE else View.GONE
        }

        // The requirement hint's colour follows the password error flag, switching between the
        // error colour and the normal text colour.
        if (previousState == null || state.passwordError != previousState?.passwordError) {
            binding.tilPassword.showErrorStateForPasswordField(state.passwordError)
            if(state.passwordError){
                binding.tvPasswordReq.setTextColor(ContextCompat.getColor(requireContext(),themeR.color.light_error_1))
            }else{
                binding.tvPasswordReq.setTextColor(ContextCompat.getColor(requireContext(),themeR.color.light_text_02))
            }
        }

        if (previousState == null || state.passwordConfirmError != previousState?.passwordConfirmError)
            binding.tilPasswordConfirm.showErrorStateForPasswordField(state.passwordConfirmError)
    }

    override fun handleEffect(effect: ResetPasswordContract.Effect) {
        // Effects are one-time actions, separate from render, which reflects lasting state.
        when (effect) {
            is ResetPasswordContract.Effect.Dismiss -> requireActivity().finish()
            is ResetPasswordContract.Effect.GoToSignIn -> findNavController().navigate(ResetPasswordFragmentDirections.actionSignIn())
            is ResetPasswordContract.Effect.TwoFactorVerification -> findNavController().navigate(
                ResetPasswordFragmentDirections.actionTwoFactorVerification(
                    effect.authType,
                    effect.email,
                    effect.handler
                )
            )
            is ResetPasswordContract.Effect.ShowSuccessBottomSheet -> successBottomSheet.show(
                parentFragmentManager
            )
            is ResetPasswordContract.Effect.HideSuccessBottomSheet -> {
                // Dismissing the sheet comes first, and then the view model is told it is closed
                // so it can choose what happens next.
                successBottomSheet.dismiss()
                viewModel.setEvent(ResetPasswordContract.Event.SuccessBottomSheetDismissed)
            }
        }
    }
}
