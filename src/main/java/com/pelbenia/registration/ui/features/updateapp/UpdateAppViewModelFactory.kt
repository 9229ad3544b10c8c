/*
 * Builds UpdateAppViewModel from the saved state handle and an ExchangeTransactionsFetcher taken
 * from the Kodein injector; any other requested class is rejected.
 */
package com.pelbenia.registration.ui.features.updateapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class UpdateAppViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T =
        when {
            // Matches when the requested class is UpdateAppViewModel or a supertype of it, so the
            // cast to T holds.
            modelClass.isAssignableFrom(UpdateAppViewModel::class.java) -> UpdateAppViewModel(
                savedStateHandle = savedStateHandle,
                exchangeTransactionsFetcher = injector.instance()
            ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
}
