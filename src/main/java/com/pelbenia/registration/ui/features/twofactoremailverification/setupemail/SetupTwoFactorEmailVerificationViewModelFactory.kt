/*
 * Builds SetupTwoFactorEmailVerificationViewModel for a fragment. It takes the two-factor API,
 * profile manager and user manager from the Kodein injector and passes the saved state handle
 * through.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.setupemail

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class SetupTwoFactorEmailVerificationViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle
    ): T = if (modelClass.isAssignableFrom(SetupTwoFactorEmailVerificationViewModel::class.java)) {
        SetupTwoFactorEmailVerificationViewModel(
            savedStateHandle,
            injector.instance<TwoFactorAuthApi>(),
            injector.instance<ProfileManager>(),
            injector.instance<BrdUserManager>()
        ) as T
    } else {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
