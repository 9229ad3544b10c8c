/*
 * Supplies SellSsnInputViewModel to the shared factory base. KycApi, ProfileManager and
 * SardineManager come from the Kodein injector, and the given SavedStateHandle is passed through.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class SellSsnInputViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
        // Any class that SellSsnInputViewModel cannot be assigned to is rejected. This check is
        // what makes the unchecked cast to T below hold.
        if (!modelClass.isAssignableFrom(SellSsnInputViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        return SellSsnInputViewModel(
            savedStateHandle = savedStateHandle,
            kycApi = injector.instance<KycApi>(),
            profileManager = injector.instance<ProfileManager>(),
            sardineManager = injector.instance<SardineManager>()
        ) as T
    }
}
