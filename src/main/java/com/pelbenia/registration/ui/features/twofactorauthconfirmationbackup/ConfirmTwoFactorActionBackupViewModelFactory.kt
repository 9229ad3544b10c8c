/*
 * Builds the backup confirmation ViewModel, handing it the SavedStateHandle and Kodein injector
 * that the PelbeNiaViewModelFactory base passes into create.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein

class ConfirmTwoFactorActionBackupViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = when {
        // The unchecked cast to T holds because this branch runs only when T is
        // ConfirmTwoFactorActionBackupViewModel or one of its supertypes. Any other requested
        // class throws IllegalArgumentException.
        modelClass.isAssignableFrom(ConfirmTwoFactorActionBackupViewModel::class.java) ->
            ConfirmTwoFactorActionBackupViewModel(savedStateHandle, injector) as T

        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
