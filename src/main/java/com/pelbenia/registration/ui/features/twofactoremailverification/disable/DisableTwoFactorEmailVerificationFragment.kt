/*
 * Adapts the shared two-factor email verification screen to disabling two-factor: it supplies its
 * own view model and factory, and when the base screen asks to go back, it publishes the result
 * bundle and navigates to two-factor setup.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.disable

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailFragment
import org.kodein.di.DKodein

class DisableTwoFactorEmailVerificationFragment : TwoFactorVerifyEmailFragment<DisableTwoFactorEmailVerificationViewModel>() {

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = DisableTwoFactorEmailVerificationViewModelFactory(fragment, injector)
    override val viewModel: DisableTwoFactorEmailVerificationViewModel by viewModels()

    override fun onBackToMainScreenRequested(result: Bundle) {
        // The result is posted before navigating, under a fixed key that a listener must use to
        // receive it.
        setFragmentResult("req_key_auth_completed", result)
        findNavController().navigate(DisableTwoFactorEmailVerificationFragmentDirections.actionSetupTwoFactor())
    }
}
