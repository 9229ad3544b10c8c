package com.pelbenia.common.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.kodein.di.DKodein

/**
 * Saved-state factory over the fragment's arguments, so each view model reads its navigation
 * arguments from the SavedStateHandle and keeps them across process death. Subclasses build the
 * view model from the injector.
 */
abstract class PelbeNiaViewModelFactory(
    fragment: Fragment,
    private val injector: DKodein,
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    final override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = create(injector, modelClass, handle)

    abstract fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle,
    ): T
}
