/*
 * Runs an email-code verification screen for two-factor setup. It turns user actions (typing,
 * resend, back, dismiss) into view-model events, redraws only the view parts whose state fields
 * changed, and carries out one-off effects such as navigation, finishing the activity with a
 * result, or showing a success sheet. The binding and the bottom sheet are first set in
 * onViewCreated, so render and handleEffect throw if they run before it. Subclasses decide what
 * authenticator-app setup and the return to the main screen do.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.SuccessBottomSheet
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentTwoFactorEmailVerificationBinding
import com.zalmefen.theme.R as themeR

abstract class TwoFactorVerifyEmailFragment<VM : TwoFactorVerifyEmailViewModel> :
    PelbeNiaDIFragment<
        TwoFactorVerifyEmailContract.State,
        TwoFactorVerifyEmailContract.Event,
        TwoFactorVerifyEmailContract.Effect,
        VM>() {

    /**
     * Bound to the already inflated view in onViewCreated; being lateinit, any access before that
     * throws.
     */
    private lateinit var binding: FragmentTwoFactorEmailVerificationBinding
    private lateinit var successBottomSheet: SuccessBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_two_factor_email_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTwoFactorEmailVerificationBinding.bind(view)

        // Built once per view creation; the later show and dismiss effects both act on this same
        // instance.
        successBottomSheet = SuccessBottomSheet.newInstance(
            getString(themeR.string.Alerts_phraseConfirmed))

        binding.btnResend.underline()

        binding.btnResend.setOnClickListener {
            viewModel.setEvent(TwoFactorVerifyEmailContract.Event.ResendEmailClicked)
        }

        binding.toolbar.setBackButtonClickListener {
            binding.viewEnterCode.hideKeyboard()
            viewModel.setEvent(TwoFactorVerifyEmailContract.Event.BackClicked)
        }

        binding.toolbar.setDismissButtonClickListener {
            binding.viewEnterCode.hideKeyboard()
            viewModel.setEvent(TwoFactorVerifyEmailContract.Event.DismissClicked)
        }

        binding.viewEnterCode.showKeyboard()
        binding.viewEnterCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit sends CodeChanged first, so the view model has the current text before
            // AllDigitsEntered. Typing the sixth digit of "123456" sends both events and hides the
            // keyboard.
            override fun afterTextChanged(s: Editable) {
                viewModel.setEvent(TwoFactorVerifyEmailContract.Event.CodeChanged(s.textOrEmpty()))
                // the full code has been typed in
                if(s.textOrEmpty().length == 6){
                    binding.viewEnterCode.hideKeyboard()
                    viewModel.setEvent(TwoFactorVerifyEmailContract.Event.AllDigitsEntered)
                }
            }

        })

        // The system back button sends the same BackClicked as the toolbar back button, but does
        // not hide the keyboard first.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(TwoFactorVerifyEmailContract.Event.BackClicked)
        }
    }

    override fun render(state: TwoFactorVerifyEmailContract.State) {
        with(state){
            // On the first render previousState is null, so the subtitle is always set once; after
            // that it changes only with the profile. A null profile or email puts an empty string
            // into the text.
            if (previousState == null || previousState?.profile != profile) {
                val email = profile?.email.orEmpty()
                binding.tvSubtitle.text = getString(themeR.string.AccountCreation_EnterCode_android, email)

            }

            // On the first render the left side is null, which never equals a Boolean, so the
            // initial visibility is always applied.
            if (previousState?.loadingVisible != loadingVisible) {
                binding.viewLoading.root.isVisible = loadingVisible
            }

            if (previousState?.codeErrorVisible != codeErrorVisible){
                binding.tvCodeError.isVisible = codeErrorVisible
                // The error text and the code field's error look are switched together so they
                // never disagree.
                binding.viewEnterCode.setErrorState(codeErrorVisible)
            }

        }
    }

    override fun handleEffect(effect: TwoFactorVerifyEmailContract.Effect) {
        when(effect) {
            is TwoFactorVerifyEmailContract.Effect.Back -> findNavController().popBackStack()
            is TwoFactorVerifyEmailContract.Effect.BackToMainScreen -> onBackToMainScreenRequested(effect.result)
            is TwoFactorVerifyEmailContract.Effect.AuthenticatorAppSetup -> onAuthAppSetupRequested(effect.updateCode)

            is TwoFactorVerifyEmailContract.Effect.ShowSuccessBottomSheet -> {
                successBottomSheet.show(parentFragmentManager)
            }
            is TwoFactorVerifyEmailContract.Effect.HideSuccessBottomSheet -> {
                successBottomSheet.dismiss()
                // After closing the sheet, the view model is told it is gone so it can react in
                // its own flow.
                viewModel.setEvent(TwoFactorVerifyEmailContract.Event.SuccessBottomSheetDismissed)
            }

            is TwoFactorVerifyEmailContract.Effect.Dismiss -> {
                val activity = requireActivity()
                // The result code is set on the hosting activity before it finishes, so whoever
                // started that activity receives it.
                activity.setResult(effect.resultCode)
                activity.finish()
            }
        }
    }

    /**
     * Both hooks do nothing by default, so these two effects have no result unless a subclass
     * overrides them.
     */
    protected open fun onAuthAppSetupRequested(updateCode: String) {}
    protected open fun onBackToMainScreenRequested(result: Bundle) {}
}
