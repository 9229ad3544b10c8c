/*
 * Builds VerificationStatusViewModel for the shared base factory, taking the API, profile manager
 * and session use case from the Kodein injector. It creates the result handler directly instead.
 * Any other requested class throws IllegalArgumentException.
 */
package com.pelbenia.kyc.ui.features.status

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class VerificationStatusViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // The when yields a VerificationStatusViewModel that is cast to T unchecked.
        // isAssignableFrom also accepts requests for a supertype such as ViewModel itself.
        return when {
            modelClass.isAssignableFrom(VerificationStatusViewModel::class.java) -> VerificationStatusViewModel(
                savedStateHandle,
                injector.instance<KycApi>(),
                injector.instance<ProfileManager>(),
                KycActivityResultHandler(),
                injector.instance<GetGarsavexSessionForKycUseCase>()
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
