/*
 * Creates the view model for the account-disabled screen; create receives an injector, the
 * requested class and a saved-state handle, and the new view model gets only the handle.
 */
package com.pelbenia.registration.ui.features.accountdisabled

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein

class AccountDisabledViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {

        // isAssignableFrom lets through AccountDisabledViewModel or any supertype of it, and any
        // other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(AccountDisabledViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The unchecked cast holds because the check above guarantees T is this class or a
        // supertype.
        return AccountDisabledViewModel(savedStateHandle) as T
    }
}
