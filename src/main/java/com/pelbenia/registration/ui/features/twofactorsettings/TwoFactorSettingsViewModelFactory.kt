/*
 * Supplies the 2FA settings view model to the shared factory base. Its TwoFactorAuthApi is pulled
 * from the Kodein injector at each creation.
 */
package com.pelbenia.registration.ui.features.twofactorsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class TwoFactorSettingsViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * Builds only TwoFactorSettingsViewModel; the unchecked cast holds after the
     * isAssignableFrom check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = if (modelClass.isAssignableFrom(TwoFactorSettingsViewModel::class.java)) {
        // savedStateHandle carries the navigation arguments, including the current settings the
        // initial state is built from.
        TwoFactorSettingsViewModel(
            savedStateHandle = savedStateHandle,
            twoFactorAuthApi = injector.instance<TwoFactorAuthApi>(),
        ) as T
    } else {
        // Any other requested class is rejected rather than built.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
