/*
 * Builds FullSsnInvalidViewModel by hand. BrdUserManager, ProfileManager and KycApi come from the
 * Kodein injector, while the session use case and result handler are created directly with each
 * new view model.
 */
package com.pelbenia.kyc.ui.features.fullssninvalid

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware

class FullSsnInvalidViewModelFactory(
        fragment: Fragment, injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
            injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle
    ): T {
        // Any model class not assignable from FullSsnInvalidViewModel is rejected.
        if (modelClass.isAssignableFrom(FullSsnInvalidViewModel::class.java)) {
            // Each `injector as DKodeinAware` cast throws ClassCastException if the injector does
            // not implement that interface, and the final `as T` is unchecked.
            return FullSsnInvalidViewModel(
                    savedStateHandle,
                    (injector as DKodeinAware).dkodein.Instance(ClassTypeToken(BrdUserManager::class.java), null),
                    (injector as DKodeinAware).dkodein.Instance(ClassTypeToken(ProfileManager::class.java), null),
                    GetGarsavexSessionForKycUseCase((injector as DKodeinAware).dkodein.Instance(ClassTypeToken(KycApi::class.java), null)),
                    KycActivityResultHandler()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
