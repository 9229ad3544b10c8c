/*
 * Builds VerifyEmailViewModel for the fragment. It takes ProfileManager and RegistrationApi from
 * the Kodein injector and passes them in alongside the saved state handle and SingularHandler.
 */
package com.pelbenia.registration.ui.features.verifyemail

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class VerifyEmailViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // Accepts any requested class that VerifyEmailViewModel can be assigned to, which makes
        // the cast to T hold. Every other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(VerifyEmailViewModel::class.java)) {
            return VerifyEmailViewModel(
                savedStateHandle,
                injector.instance<ProfileManager>(),
                injector.instance<RegistrationApi>(),
                SingularHandler
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
