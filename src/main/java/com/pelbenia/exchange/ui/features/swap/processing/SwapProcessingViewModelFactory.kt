/*
 * Creates SwapProcessingViewModel from the saved state when the requested class is that class or
 * one of its supertypes; any other class throws IllegalArgumentException.
 */
package com.pelbenia.exchange.ui.features.swap.processing

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein

class SwapProcessingViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T =
        if (modelClass.isAssignableFrom(SwapProcessingViewModel::class.java)) {
            // The unchecked cast holds because the check above proved T is this class or a
            // supertype of it.
            SwapProcessingViewModel(savedStateHandle = savedStateHandle) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
}
