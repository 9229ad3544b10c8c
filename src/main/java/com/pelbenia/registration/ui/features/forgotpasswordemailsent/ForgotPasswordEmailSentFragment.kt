/*
 * Shows the screen saying a password-reset email was sent. It turns button taps into Events for
 * the view model and carries out the Effects it sends back. The layout is inflated in
 * onCreateView, bound and wired in onViewCreated, and render fills the subtitle from the state's
 * email. createViewModelFactory gives the base class a factory built from the fragment and the
 * Kodein injector.
 */
package com.pelbenia.registration.ui.features.forgotpasswordemailsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.SuccessBottomSheet
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentForgotPasswordEmailSentBinding
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

class ForgotPasswordEmailSentFragment : PelbeNiaDIFragment<ForgotPasswordEmailSentContract.State, ForgotPasswordEmailSentContract.Event, ForgotPasswordEmailSentContract.Effect, ForgotPasswordEmailSentViewModel>() {
    /**
     * Both lateinit fields are set in onViewCreated, and render and handleEffect read them, so
     * those must not run before the view exists.
     */
    private lateinit var binding: FragmentForgotPasswordEmailSentBinding
    private lateinit var successBottomSheet: SuccessBottomSheet

    override val viewModel: ForgotPasswordEmailSentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_forgot_password_email_sent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentForgotPasswordEmailSentBinding.bind(view)
        // Created once per view with the email-sent message; the Show and Hide effects act on this
        // same instance.
        successBottomSheet = SuccessBottomSheet.newInstance(getString(themeR.string.Alerts_emailSent))

        binding.btnResend.underline()
        binding.btnResend.setOnClickListener { viewModel.setEvent(ForgotPasswordEmailSentContract.Event.ResendClicked) }

        binding.btnChangeEmail.underline()
        binding.btnChangeEmail.setOnClickListener { viewModel.setEvent(ForgotPasswordEmailSentContract.Event.ChangeEmailClicked) }

        binding.toolbar.setDismissButtonClickListener { viewModel.setEvent(ForgotPasswordEmailSentContract.Event.DismissClicked) }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): ForgotPasswordEmailSentViewModelFactory {
        return ForgotPasswordEmailSentViewModelFactory(fragment, injector)
    }

    override fun render(state: ForgotPasswordEmailSentContract.State) {
        val email = state.email
        // previousState is null on the first render, so the subtitle is always set once. After
        // that it is rewritten only when the email changes; a repeated email skips the getString
        // call.
        if (email != previousState?.email) {
            binding.tvSubtitle.text = getString(themeR.string.Account_RecoverPasswordInstructions, email)
        }
    }

    override fun handleEffect(effect: ForgotPasswordEmailSentContract.Effect) {
        when (effect) {
            is ForgotPasswordEmailSentContract.Effect.Dismiss -> activity?.finish()
            is ForgotPasswordEmailSentContract.Effect.GoBack -> findNavController().popBackStack()
            is ForgotPasswordEmailSentContract.Effect.ShowSuccessBottomSheet -> successBottomSheet.show(parentFragmentManager)
            is ForgotPasswordEmailSentContract.Effect.HideSuccessBottomSheet -> successBottomSheet.dismiss()
        }
    }
}
