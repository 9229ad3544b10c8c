/*
 * Builds BackupCodesViewModel for the base factory, which supplies the saved state handle. It
 * takes the two-factor API and the downloads saver from the Kodein injector.
 */
package com.pelbenia.registration.ui.features.backupcodes

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SaveContentToDownloadsFolder
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class BackupCodesViewModelFactory(
    fragment: Fragment,
    injector: DKodein,
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T =
        if (modelClass.isAssignableFrom(BackupCodesViewModel::class.java)) {
            BackupCodesViewModel(
                savedStateHandle = savedStateHandle,
                twoFactorAuthApi = injector.instance<TwoFactorAuthApi>(),
                saveContentToDownloadsFolder = injector.instance<SaveContentToDownloadsFolder>()
            ) as T
        } else {
            // Any other class requested from this factory fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }

}
