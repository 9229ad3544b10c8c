/*
 * Checks the personal-information form state in two stages. validateStateOnChange says whether
 * every field is filled in and consistent with the others. validateStateOnButtonClick then reports
 * an underage date of birth as ErrorMessage.Underage, or returns null when the age passes.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import com.pelbenia.common.utils.validators.TextValidator
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.ErrorMessage
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.State
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.type.SsnStatus
import java.util.Calendar

internal class PersonalInformationFragmentValidator(
    private val textValidator: TextValidator
) {

    fun validateStateOnButtonClick(state: State) =
        if (!isAgeValid(state.dateOfBirth)) ErrorMessage.Underage else null

    fun validateStateOnChange(state: State) =
        !state.socialNumberErrorVisible &&
            state.dateOfBirth != null &&
            textValidator(state.name) &&
            textValidator(state.lastName) &&
            state.nationality != null &&
            isSsnValid(state.nationality, state.socialNumber, state.socialNumberType)

    /**
     * Adds MIN_AGE years to the birth date and requires the result to be strictly before the
     * current moment, so the exact boundary instant still fails. A null date counts as invalid and
     * therefore yields Underage.
     */
    private fun isAgeValid(dateOfBirth: Calendar?): Boolean {
        val today = Calendar.getInstance()
        val dateOfBirthPlusAge = Calendar.getInstance()

        dateOfBirth?.time?.let {
            dateOfBirthPlusAge.time = it
            dateOfBirthPlusAge.add(Calendar.YEAR, PersonalInformationViewModel.MIN_AGE)
            return dateOfBirthPlusAge.before(today)
        }

        return false
    }

    /**
     * For US nationals the number's length must match the chosen type: FULL needs 9 characters,
     * LAST_4 needs 4, NONE needs no number, and any other status fails. For every other
     * nationality, no number may be present.
     */
    private fun isSsnValid(nationality: Country, socialNumber: String?, socialNumberType: SsnStatus) =
        if (nationality.isUs()) when (socialNumberType) {
            SsnStatus.NONE -> socialNumber == null
            SsnStatus.FULL -> socialNumber?.length == 9
            SsnStatus.LAST_4 -> socialNumber?.let { it.length == 4 } ?: false
            else -> false
        } else socialNumber == null
}
