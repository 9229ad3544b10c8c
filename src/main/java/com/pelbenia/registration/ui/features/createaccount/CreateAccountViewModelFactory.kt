/*
 * Supplies CreateAccountViewModel to the base factory and resolves its dependencies from the
 * Kodein injector each time one is created.
 */
package com.pelbenia.registration.ui.features.createaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.utils.RegistrationUtils
import com.pelbenia.registration.utils.UpdateAppManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class CreateAccountViewModelFactory(
    fragment: Fragment,
    injector: DKodein,
) : PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * Any requested class that CreateAccountViewModel can be assigned to, including ViewModel
     * itself, gets one, and the unchecked cast to T rests on that check.
     */
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T = if (modelClass.isAssignableFrom(CreateAccountViewModel::class.java)) {
        // SingularHandler is passed as the object itself instead of being looked up in the
        // injector.
        CreateAccountViewModel(
            registrationApi = injector.instance<RegistrationApi>(),
            registrationUtils = injector.instance<RegistrationUtils>(),
            profileManager = injector.instance<ProfileManager>(),
            singularHandler = SingularHandler,
            updateAppManager = injector.instance<UpdateAppManager>(),
        ) as T
    } else {
        // Any other requested class throws here instead of returning a value.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
