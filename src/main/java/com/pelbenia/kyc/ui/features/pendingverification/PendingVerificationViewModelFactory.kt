/*
 * Builds PendingVerificationViewModel for its fragment. It resolves the profile manager and user
 * manager from the Kodein injector and passes the SingularHandler object directly. Any other
 * requested class throws IllegalArgumentException.
 */
package com.pelbenia.kyc.ui.features.pendingverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler

import org.kodein.di.DKodein
import org.kodein.di.erased.instance

internal class PendingVerificationViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
        return when {
            modelClass.isAssignableFrom(PendingVerificationViewModel::class.java) -> {
                // Each untyped instance() call is resolved by its constructor parameter type,
                // ProfileManager and then BrdUserManager.
                PendingVerificationViewModel(savedStateHandle, injector.instance(), SingularHandler, injector.instance()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
