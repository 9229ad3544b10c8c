/*
 * Builds this screen's view model for the base factory, taking ProfileManager from the Kodein
 * injector and creating a new KycActivityResultHandler directly.
 */
package com.pelbenia.kyc.ui.features.kycexpressskipped

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class KycExpressSkippedViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * The cast to T holds because the check below only passes when T is this view model's class or
     * a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // isAssignableFrom is true for the exact class or any supertype, so a request for
        // ViewModel itself would also receive this model.
        if (modelClass.isAssignableFrom(KycExpressSkippedViewModel::class.java)) {
            return KycExpressSkippedViewModel(
                savedStateHandle,
                injector.instance<ProfileManager>(),
                KycActivityResultHandler()
            ) as T
        }
        // Any unrelated class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
