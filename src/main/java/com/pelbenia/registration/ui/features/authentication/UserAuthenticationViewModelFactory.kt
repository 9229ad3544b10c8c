/*
 * Supplies the user authentication view model to the shared factory base. The app context provider
 * it needs is fetched from the Kodein injector each time a model is created.
 */
package com.pelbenia.registration.ui.features.authentication

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.AppContextProvider
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class UserAuthenticationViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * Builds only UserAuthenticationViewModel; the unchecked cast holds after the
     * isAssignableFrom check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = if (modelClass.isAssignableFrom(UserAuthenticationViewModel::class.java)) {
        // The base factory passes in savedStateHandle, which carries the fragment arguments the
        // view model parses.
        UserAuthenticationViewModel(
            savedStateHandle = savedStateHandle,
            appContextProvider = injector.instance<AppContextProvider>(),
        ) as T
    } else {
        // A request for any other class fails at once rather than building the wrong model.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
