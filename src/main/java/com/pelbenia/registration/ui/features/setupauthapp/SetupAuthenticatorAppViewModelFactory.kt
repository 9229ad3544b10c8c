/*
 * Builds SetupAuthenticatorAppViewModel for the fragment. GenerateBarcode and TwoFactorAuthApi
 * come from the Kodein injector, while the BRClipboardManager object and the SavedStateHandle are
 * passed in directly.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.tools.manager.BRClipboardManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.GenerateBarcode
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class SetupAuthenticatorAppViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
        // Accepts any requested class that SetupAuthenticatorAppViewModel can be assigned to, so a
        // request for a supertype also gets this view model. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SetupAuthenticatorAppViewModel::class.java)) {
            return SetupAuthenticatorAppViewModel(
                savedStateHandle,
                injector.instance<GenerateBarcode>(),
                BRClipboardManager,
                injector.instance<TwoFactorAuthApi>()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
