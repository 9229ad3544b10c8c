/*
 * Creates the residential address ViewModel for a fragment through the shared base factory. It
 * fills most constructor arguments from the Kodein injector by type and builds the
 * GetKycExpressDecision use case by hand.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.kyc.domain.GetKycExpressDecision
import com.pelbenia.kyc.ui.KycActivityResultHandler
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class ResidentialAddressViewModelFactory(fragment: Fragment, injector: DKodein)
    : PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>,
                                         savedStateHandle: SavedStateHandle): T {
        // isAssignableFrom also matches a request for a supertype such as ViewModel, and the
        // unchecked cast to T relies on that check.
        if (modelClass.isAssignableFrom(ResidentialAddressViewModel::class.java)) {
            return ResidentialAddressViewModel(
                savedStateHandle,
                injector.instance(),
                injector.instance(),
                injector.instance(),
                GetKycExpressDecision(injector.instance(), SingularHandler, KycActivityResultHandler()),
                injector.instance(),
                injector.instance()
            ) as T
        }
        // Any other requested class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
