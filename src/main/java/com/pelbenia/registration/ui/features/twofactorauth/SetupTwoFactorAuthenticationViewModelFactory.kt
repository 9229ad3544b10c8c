/*
 * Creates the setup screen's view model for a fragment. It uses the SavedStateHandle passed in by
 * the base factory and resolves a profile manager, a user manager and the two-factor API from the
 * Kodein injector. Any other requested class is rejected.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class SetupTwoFactorAuthenticationViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T =
        if (modelClass.isAssignableFrom(SetupTwoFactorAuthenticationViewModel::class.java)) {
            // Each call to create looks up all three bindings by class, so a missing binding fails
            // here, while the view model is being built.
            SetupTwoFactorAuthenticationViewModel(
                savedStateHandle = savedStateHandle,
                profileManager = injector.Instance(ClassTypeToken(ProfileManager::class.java)),
                brdUserManager = injector.Instance(ClassTypeToken(BrdUserManager::class.java)),
                twoFactorAuthApi = injector.Instance(ClassTypeToken(TwoFactorAuthApi::class.java))
            ) as T
        } else {
            // Reached when modelClass is neither SetupTwoFactorAuthenticationViewModel nor one of
            // its supertypes.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
