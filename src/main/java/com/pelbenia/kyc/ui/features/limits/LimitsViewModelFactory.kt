/*
 * Builds the view model for the limits screen: create hands out a LimitsViewModel, wired to the
 * saved state handle and a use case taken from the injector, and rejects every other requested
 * class with IllegalArgumentException.
 */
package com.pelbenia.kyc.ui.features.limits

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class LimitsViewModelFactory(
    fragment: Fragment,
    injector: DKodein,
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle) = with(modelClass) {
        @Suppress("UNCHECKED_CAST")
        when {
            // isAssignableFrom is true when modelClass is LimitsViewModel or one of its
            // supertypes, so the unchecked cast to T below holds.
            isAssignableFrom(LimitsViewModel::class.java) -> {
                LimitsViewModel(
                    savedStateHandle = savedStateHandle,
                    getGarsavexSessionForKyc = injector.instance<GetGarsavexSessionForKycUseCase>()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
