/*
 * Builds ForgotPasswordViewModel for the shared PelbeNia factory, taking its RegistrationApi from
 * the Kodein injector. Any other requested class fails.
 */
package com.pelbenia.registration.ui.features.forgotpassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.registration.RegistrationApi
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class ForgotPasswordViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = if (modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java)) {
        // Looks up RegistrationApi by its class token with a null tag.
        val registrationApi: RegistrationApi =
            injector.dkodein.Instance(ClassTypeToken(RegistrationApi::class.java), null)
        ForgotPasswordViewModel(
            registrationApi = registrationApi
        ) as T
    } else throw IllegalArgumentException("Unknown ViewModel class")
}
