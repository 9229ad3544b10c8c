/*
 * Creates the personal-information ViewModel for a fragment. It takes KycApi and ProfileManager
 * from the Kodein injector, wires in SingularHandler, and builds a new validator on TextValidator.
 * Asking for any other class throws IllegalArgumentException.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.validators.TextValidator
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

internal class PersonalInformationViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        return when {
            // The unchecked cast to T holds because this branch is reached only when the requested
            // class is PersonalInformationViewModel or one of its supertypes.
            modelClass.isAssignableFrom(PersonalInformationViewModel::class.java) -> PersonalInformationViewModel(
                savedStateHandle = savedStateHandle,
                kycApi = injector.instance<KycApi>(),
                profileManager = injector.instance<ProfileManager>(),
                singularHandler = SingularHandler,
                validator = PersonalInformationFragmentValidator(TextValidator)
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
