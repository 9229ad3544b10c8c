/*
 * Creates PaymentMethodViewModel for the fragment, passing the saved state handle and an
 * ExchangeApi taken from the Kodein injector. A request for any other class is rejected with
 * IllegalArgumentException.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class PaymentMethodViewModelFactory(fragment: Fragment, injector: DKodein) : PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * The cast to T holds because isAssignableFrom has just confirmed that T is
     * PaymentMethodViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
        if (modelClass.isAssignableFrom(PaymentMethodViewModel::class.java)) {
            return PaymentMethodViewModel(
                savedStateHandle = savedStateHandle,
                exchangeApi = injector.instance(),
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
