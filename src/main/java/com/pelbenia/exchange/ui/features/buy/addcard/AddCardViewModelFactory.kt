/*
 * Builds an AddCardViewModel for the fragment, passing the saved-state handle and a
 * CheckoutAPIClient resolved from the injector.
 */
package com.pelbenia.exchange.ui.features.buy.addcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garvatro.android_sdk.CheckoutAPIClient
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class AddCardViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // Also matches when a supertype of AddCardViewModel, such as ViewModel itself, is
        // requested.
        if (modelClass.isAssignableFrom(AddCardViewModel::class.java)) {
            // The unchecked cast to T holds because of the assignability check above.
            return AddCardViewModel(
                savedStateHandle,
                injector.instance<CheckoutAPIClient>()
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
