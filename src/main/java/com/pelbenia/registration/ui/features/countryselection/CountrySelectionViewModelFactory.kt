/*
 * Builds the country selection view model for a fragment, taking FlagUtil and RegistrationApi from
 * the Kodein injector and using the shared PhoneNumberUtil instance.
 */
package com.pelbenia.registration.ui.features.countryselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.FlagUtil
import com.pelbenia.network.registration.RegistrationApi

import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class CountrySelectionViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = if (modelClass.isAssignableFrom(CountrySelectionViewModel::class.java)) {
        // The unchecked cast holds because the requested class was just checked to be assignable
        // from CountrySelectionViewModel.
        CountrySelectionViewModel(
            savedStateHandle,
            injector.Instance(ClassTypeToken(FlagUtil::class.java), null),
            injector.Instance(ClassTypeToken(RegistrationApi::class.java), null),
            PhoneNumberUtil.getInstance()
        ) as T
    } else {
        // A request for any other view model class through this factory fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
