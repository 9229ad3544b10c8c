/*
 * Builds VerifyAuthenticatorAppViewModel for a fragment, resolving its user manager and two-factor
 * API from the Kodein injector by type and passing the saved state handle straight through.
 */
package com.pelbenia.registration.ui.features.verifyauthapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class VerifyAuthenticatorAppViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = if (modelClass.isAssignableFrom(VerifyAuthenticatorAppViewModel::class.java)) {
        VerifyAuthenticatorAppViewModel(
            savedStateHandle,
            injector.instance(),
            injector.instance(),
        ) as T
    } else {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
