/*
 * Builds the disable view model for a fragment. It looks up its three dependencies in the Kodein
 * injector by class token and passes the saved state handle along. Any requested class that fails
 * the assignability check is rejected with an exception.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.disable

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class DisableTwoFactorEmailVerificationViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {
    /**
     * The cast is unchecked; only the assignability test on modelClass ties the returned object to
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // This passes when modelClass is this class or one of its supertypes, so a request for
        // plain ViewModel also gets this model.
        if (modelClass.isAssignableFrom(DisableTwoFactorEmailVerificationViewModel::class.java)) {
            return DisableTwoFactorEmailVerificationViewModel(
                savedStateHandle,
                injector.dkodein.Instance(ClassTypeToken(TwoFactorAuthApi::class.java)),
                injector.dkodein.Instance(ClassTypeToken(ProfileManager::class.java)),
                injector.dkodein.Instance(ClassTypeToken(BrdUserManager::class.java))
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
