/*
 * Runs the screen where the user enters the code sent to their email address. View callbacks turn
 * clicks and text edits into Events for VerifyEmailViewModel. render redraws the subtitle, code
 * error, loading overlay and paste button from each State. handleEffect carries out navigation,
 * closing the activity and the success sheet. binding and successBottomSheet are first set in
 * onViewCreated, so render and handleEffect depend on it having run.
 */
package com.pelbenia.registration.ui.features.verifyemail

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalmefen.theme.R as themeR
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.SuccessBottomSheet
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.isFragmentOnBackStack
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentRegistrationVerifyEmailBinding
import com.pelbenia.registration.ui.features.verifyemail.VerifyEmailContract.Effect
import com.pelbenia.registration.ui.features.verifyemail.VerifyEmailContract.Effect.*
import com.pelbenia.registration.ui.features.verifyemail.VerifyEmailContract.Event
import com.pelbenia.registration.ui.features.verifyemail.VerifyEmailContract.Event.*
import com.pelbenia.registration.ui.features.verifyemail.VerifyEmailContract.State
import org.kodein.di.DKodein

class VerifyEmailFragment: PelbeNiaDIFragment<State, Event, Effect, VerifyEmailViewModel>() {

    private lateinit var binding: FragmentRegistrationVerifyEmailBinding
    private lateinit var successBottomSheet: SuccessBottomSheet

    override val viewModel: VerifyEmailViewModel by viewModels()
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        VerifyEmailViewModelFactory(fragment, injector)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_registration_verify_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRegistrationVerifyEmailBinding.bind(view)

        // Created once per view and reused, so the Show and Hide effects both act on the same
        // sheet instance.
        successBottomSheet = SuccessBottomSheet.newInstance(getString(themeR.string.Alerts_phraseConfirmed))

        binding.btnResend.underline()
        binding.btnChangeEmail.underline()

        // Sends ResendEmail(true) here, unlike the automatic ResendEmail(false) sent when the
        // screen opens.
        binding.btnResend.setOnClickListener { viewModel.setEvent(ResendEmail(true)) }
        binding.btnChangeEmail.setOnClickListener { viewModel.setEvent(ChangeEmailClicked) }
        binding.toolbar.setDismissButtonClickListener {
            binding.viewEnterCode.hideKeyboard()
            viewModel.setEvent(DismissClicked)
        }

        binding.viewEnterCode.showKeyboard()
        // Every edit sends CodeChanged before any completion check, so the view model already
        // holds the full code when AllDigitsEntered arrives. The watcher also fires for the
        // setText in render, so a six-character pasted code submits by itself.
        binding.viewEnterCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(CodeChanged(s.textOrEmpty()))
                // Only an exact length of 6 counts, checked after each change.
                if (s.textOrEmpty().length == 6) {
                    binding.viewEnterCode.hideKeyboard()
                    viewModel.setEvent(AllDigitsEntered)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* No implementation needed for this callback */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* No implementation needed for this callback */ }
        })
        binding.viewEnterCode.setOnClickListener {
            // On a tap, the paste button appears only while the field is empty.
            binding.btnPaste.visibility = if (binding.viewEnterCode.text?.isEmpty() == true) VISIBLE else GONE
        }

        binding.btnPaste.setOnClickListener { viewModel.setEvent(PasteClicked) }

        // Arriving from any screen other than account creation requests a resend as soon as the
        // view is created.
        if (previousScreen() != R.id.fragmentCreateAccount) {
            viewModel.setEvent(ResendEmail(false))
        }

        // The empty callback consumes system back, so the user can leave only through dismiss or
        // change email.
        setOnSystemBackPressedCallback {
            // Disable System Back Button
        }
    }

    override fun render(state: State) {
        binding.tvSubtitle.text = createSubtitle(state)
        binding.tvCodeError.isVisible = state.codeErrorVisible
        binding.viewLoading.root.isVisible = state.loadingVisible
        // Requires both an empty code and a focused field, so the button stays hidden after focus
        // leaves the input.
        binding.btnPaste.isVisible = state.code.isEmpty() && binding.viewEnterCode.hasFocus()
        binding.viewEnterCode.setErrorState(state.codeErrorVisible)
        // Text is written back only for a pasted code, so typed input is not reset on every
        // render.
        if (state.codePasted) {
            binding.viewEnterCode.setText(state.code)
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is BackToCreateAccount -> {
                val controller = findNavController()
                // Returns to an existing account creation entry and keeps it, passing false for
                // inclusive. Otherwise it navigates to a new one.
                if (controller.isFragmentOnBackStack(R.id.fragmentCreateAccount)) {
                    controller.popBackStack(R.id.fragmentCreateAccount, false)
                } else {
                    controller.navigate(VerifyEmailFragmentDirections.actionCreateAccount())
                }
            }
            is Dismiss -> with(requireActivity()) {
                // Closes the whole activity with the result code carried by the effect.
                setResult(effect.resultCode)
                finish()
            }
            ShowSuccessBottomSheet -> successBottomSheet.show(parentFragmentManager)
            HideSuccessBottomSheet -> {
                successBottomSheet.dismiss()
                // Reports the dismissal so the view model can move on from the success step.
                viewModel.setEvent(SuccessBottomSheetDismissed)
            }
        }
    }

    fun createSubtitle(state: State): CharSequence {
        val subtitle = getString(themeR.string.AccountCreation_EnterCode_android, state.email)
        // Bolds the first occurrence of the email in the formatted text. If the email began at
        // index 19 with length 9, the span would cover 19 to 28.
        val startBoldText = subtitle.indexOf(state.email)
        return SpannableString(subtitle).also {
            it.setSpan(StyleSpan(Typeface.BOLD), startBoldText, startBoldText + state.email.length, 0)
        }
    }
}
