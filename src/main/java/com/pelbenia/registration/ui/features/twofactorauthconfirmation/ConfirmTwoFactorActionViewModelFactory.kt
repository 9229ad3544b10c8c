/*
 * Builds ConfirmTwoFactorActionViewModel on top of the PelbeNiaViewModelFactory base, given a
 * fragment and an injector. create first rejects unrelated requested classes. It then resolves
 * AppContextProvider, TwoFactorAuthApi and ProfileManager from the injector and passes them in
 * together with the SavedStateHandle and the injector itself.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager

import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class ConfirmTwoFactorActionViewModelFactory(
    fragment: Fragment,
    injector: DKodein,
) : PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
        // isAssignableFrom also accepts supertypes of the view model, such as ViewModel itself.
        // Any unrelated class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ConfirmTwoFactorActionViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The unchecked cast to T holds because the check above ensured T is this view model class
        // or one of its supertypes.
        @Suppress("UNCHECKED_CAST")
        return ConfirmTwoFactorActionViewModel(
            savedStateHandle = savedStateHandle,
            appContextProvider = injector.Instance(ClassTypeToken(AppContextProvider::class.java)),
            injector = injector,
            twoFactorApi = injector.Instance(ClassTypeToken(TwoFactorAuthApi::class.java)),
            profileManager = injector.Instance(ClassTypeToken(ProfileManager::class.java)),
        ) as T
    }
}
