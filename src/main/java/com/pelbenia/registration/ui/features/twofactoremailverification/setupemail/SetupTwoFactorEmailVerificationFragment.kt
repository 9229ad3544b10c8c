/*
 * Adapts the shared two-factor email verification screen to the setup flow. It binds the setup
 * view model and builds its factory. When the base screen asks to return, it forwards the result
 * bundle under a fixed key and then navigates with the setup action.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.setupemail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailFragment
import org.kodein.di.DKodein

internal class SetupTwoFactorEmailVerificationFragment :
    TwoFactorVerifyEmailFragment<SetupTwoFactorEmailVerificationViewModel>() {
    override val viewModel: SetupTwoFactorEmailVerificationViewModel by viewModels()

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): SetupTwoFactorEmailVerificationViewModelFactory {
        return SetupTwoFactorEmailVerificationViewModelFactory(fragment, injector)
    }

    override fun onBackToMainScreenRequested(result: Bundle) {
        //Reply same result, authentication is completed.
        setFragmentResult("req_key_auth_completed", result)
        findNavController().navigate(SetupTwoFactorEmailVerificationFragmentDirections.actionSetupTwoFactor())
    }
}
