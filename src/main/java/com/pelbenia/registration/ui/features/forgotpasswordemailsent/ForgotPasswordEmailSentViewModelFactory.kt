/*
 * Builds the view model for this screen from a fragment. It takes RegistrationApi from the Kodein
 * injector and passes on the SavedStateHandle that the base factory supplies.
 */
package com.pelbenia.registration.ui.features.forgotpasswordemailsent

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.registration.RegistrationApi
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class ForgotPasswordEmailSentViewModelFactory(fragment: Fragment, injector: DKodein) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T =
        if (modelClass.isAssignableFrom(ForgotPasswordEmailSentViewModel::class.java)) {
            // The cast is unchecked because T is erased, but the isAssignableFrom check above
            // means it succeeds.
            @Suppress("UNCHECKED_CAST")
            ForgotPasswordEmailSentViewModel(savedStateHandle, injector.instance<RegistrationApi>()) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

}
