/*
 * Builds the state-selection screen's ViewModel: the base factory passes in the injector and a
 * SavedStateHandle, and only the handle reaches StateSelectionViewModel.
 */
package com.pelbenia.kyc.ui.features.stateselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory

import org.kodein.di.DKodein

class StateSelectionViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // isAssignableFrom also matches a request for a supertype such as ViewModel itself, so
            // the cast to T is unchecked; any other class throws.
            modelClass.isAssignableFrom(StateSelectionViewModel::class.java) ->
                StateSelectionViewModel(savedStateHandle)

            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
