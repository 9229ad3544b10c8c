/*
 * Creates the payment processing ViewModel for a fragment by overriding the base factory's create
 * hook. When the requested class is assignable from PaymentProcessingViewModel, it passes the
 * supplied SavedStateHandle plus four dependencies resolved from the Kodein injector.
 */
package com.pelbenia.exchange.ui.features.buy.processing

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class PaymentProcessingViewModelFactory (fragment: Fragment, injector: DKodein) : PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * Each injector.instance() call takes its type from the matching constructor parameter. Any
     * other class is rejected, and the unchecked cast to T holds because the only branch that
     * returns a value passed the assignability check.
     */
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle) = when {
        modelClass.isAssignableFrom(PaymentProcessingViewModel::class.java) -> PaymentProcessingViewModel(
                savedStateHandle,
                injector.instance(),
                injector.instance(),
                injector.instance(),
                injector.instance())
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
