/*
 * Runs the forgot-password screen: it turns user input into view-model events and applies the
 * returned state and effects to the views. Each edit sends the full email text as EmailChanged.
 * Continue sends ContinueClicked, and both the toolbar and system back send BackClicked. render
 * updates the button and loading overlay, and handleEffect navigates to sign-in or to the
 * email-sent screen. The binding is lateinit and set in onViewCreated, so render or handleEffect
 * touching views before then would throw.
 */
package com.pelbenia.registration.ui.features.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.SuccessBottomSheet
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentForgotPasswordBinding
import org.kodein.di.DKodein

class ForgotPasswordFragment :
    PelbeNiaDIFragment<ForgotPasswordContract.State, ForgotPasswordContract.Event, ForgotPasswordContract.Effect, ForgotPasswordViewModel>() {

    override val viewModel: ForgotPasswordViewModel by viewModels()

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        ForgotPasswordViewModelFactory(fragment, injector)

    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var successBottomSheet: SuccessBottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentForgotPasswordBinding.bind(view)

        val successMessage = getString(com.zalmefen.theme.R.string.Alerts_emailSent)
        successBottomSheet = SuccessBottomSheet.newInstance(successMessage)

        binding.etEmail.showKeyboard()
        // Only afterTextChanged does work, so every edit, including paste or clear, reports the
        // whole current text.
        binding.etEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(ForgotPasswordContract.Event.EmailChanged(s.textOrEmpty()))
            }
        })

        binding.btnContinue.setOnClickListener {
            // The keyboard is dismissed before the request event so it does not stay open over the
            // loading view or the next screen.
            binding.etEmail.hideKeyboard()
            viewModel.setEvent(ForgotPasswordContract.Event.ContinueClicked)
        }

        binding.toolbar.setBackButtonClickListener {
            viewModel.setEvent(ForgotPasswordContract.Event.BackClicked)
        }

        // System back is routed to the view model instead of popping directly, so both back paths
        // end in the same GoBack handling.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(ForgotPasswordContract.Event.BackClicked)
        }
    }

    override fun render(state: ForgotPasswordContract.State) {
        state.diff({ continueEnabled }) { binding.btnContinue.isEnabled = it }
        state.diff({ loadingVisible }) {
            // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
            binding.loadingView.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun handleEffect(effect: ForgotPasswordContract.Effect) {
        when (effect) {
            is ForgotPasswordContract.Effect.GoBack -> {
                // Back navigates by the sign-in action instead of popping the back stack.
                findNavController().navigate(ForgotPasswordFragmentDirections.actionSignIn())
            }
            is ForgotPasswordContract.Effect.EmailSent -> {
                // The entered email is carried to the next destination as a navigation argument.
                findNavController().navigate(ForgotPasswordFragmentDirections.actionResetEmailSent(effect.email))
            }
        }
    }
}
