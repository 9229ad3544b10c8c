/*
 * Creates the view model for the connection error screen. It needs no injected dependencies, so
 * both the injector and the saved state are left unused.
 */
package com.pelbenia.exchange.ui.features.common.plaiderror

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein

class PlaidErrorViewModelFactory(fragment: Fragment, injector: DKodein):
    PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = when {
        // Requests for PlaidConnectionErrorViewModel or one of its supertypes get a new instance
        // each time, and any other class throws.
        modelClass.isAssignableFrom(PlaidConnectionErrorViewModel::class.java) ->
            PlaidConnectionErrorViewModel() as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }

}
