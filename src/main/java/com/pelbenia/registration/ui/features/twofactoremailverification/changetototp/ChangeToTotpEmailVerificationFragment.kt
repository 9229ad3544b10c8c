/*
 * Specializes the shared two-factor email-verification screen for switching to an authenticator
 * app. It supplies its own view model and factory, and when setup is requested it navigates onward
 * carrying the update code.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.changetototp

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailFragment

import org.kodein.di.DKodein

class ChangeToTotpEmailVerificationFragment: TwoFactorVerifyEmailFragment<ChangeToTotpEmailVerificationViewModel>() {
    override val viewModel by viewModels<ChangeToTotpEmailVerificationViewModel>()

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
            ChangeToTotpEmailVerificationViewModelFactory(fragment, injector)

    /**
     * Hook overridden from the base fragment; forwards the code unchanged as the setup
     * destination's navigation argument.
     */
    override fun onAuthAppSetupRequested(updateCode: String) {
        findNavController().navigate(ChangeToTotpEmailVerificationFragmentDirections.actionSetupAuthApp(updateCode))
    }
}
