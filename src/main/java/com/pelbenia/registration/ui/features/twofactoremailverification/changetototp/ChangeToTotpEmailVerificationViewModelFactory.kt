/*
 * Creates this screen's view model for a fragment, resolving its API and profile dependencies from
 * the Kodein injector.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.changetototp

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class ChangeToTotpEmailVerificationViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // The cast is safe only because the branch above it checks that T can hold the created
        // class.
        @Suppress("UNCHECKED_CAST")
        return when {
            // This matches the view model's class or any of its supertypes; any other class throws
            // an error.
            modelClass.isAssignableFrom(ChangeToTotpEmailVerificationViewModel::class.java) -> {
                // Each instance() call is resolved by the type of its parameter, giving
                // TwoFactorAuthApi first and then ProfileManager.
                ChangeToTotpEmailVerificationViewModel(
                    savedStateHandle,
                    injector.instance(),
                    injector.instance(),
                ) as T
            }

            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
