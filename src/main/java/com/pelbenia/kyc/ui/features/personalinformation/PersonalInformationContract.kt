/*
 * Defines what the personal information step of a KYC flow holds, receives and emits. The screen
 * reports user input as Events and renders State. Derived properties on State choose which social
 * number field, if any, is shown and which stored number counts. One-off actions reach the screen
 * as Effects, such as picking a date or country, opening the residential address step, or closing
 * with a result code.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.dialog.InfoDialogArgs
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.SsnStatus
import java.util.Calendar

interface PersonalInformationContract {
    data class State(
        val profile: Profile? = null,

        val name: String = "",
        val lastName: String = "",
        val nationality: Country? = null,

        val socialNumberFull: String? = null,
        val socialNumberLast4: String? = null,

        val dateOfBirth: Calendar? = null,

        val confirmEnabled: Boolean = false,

        val loadingVisible: Boolean = false,

        val isFullSsnRequired: Boolean = false,
        val socialNumberErrorVisible: Boolean = false,

        val initialLoadingVisible: Boolean = false,
        val fullScreenLoadingIndicator: Boolean = false,

        val residentialAddressScreenInitialData: ValidatedResidentialAddressScreenData? = null
    ) : PelbeNiaContract.State {

        /**
         * Picks the stored number that matches the visible field and ignores the other one.
         * Example: US nationality with isFullSsnRequired false gives socialNumberLast4, even if
         * socialNumberFull still holds an older value. NONE gives null.
         */
        val socialNumber: String?
            get() = when (socialNumberType) {
                SsnStatus.FULL -> socialNumberFull
                SsnStatus.LAST_4 -> socialNumberLast4
                else -> null
            }

        /**
         * A null or non-US nationality gives NONE, so isFullSsnRequired matters only after
         * nationality.isUs() returns true.
         */
        val socialNumberType: SsnStatus
            get() = if (nationality != null && nationality.isUs()) {
                if (isFullSsnRequired) SsnStatus.FULL else SsnStatus.LAST_4
            } else SsnStatus.NONE

        val last4SocialNumberViewVisible: Boolean
            get() = socialNumberType == SsnStatus.LAST_4

        val fullSocialNumberViewVisible: Boolean
            get() = socialNumberType == SsnStatus.FULL

        /**
         * True exactly when socialNumberType is FULL or LAST_4.
         */
        val ssnInfoViewVisible: Boolean
            get() = fullSocialNumberViewVisible || last4SocialNumberViewVisible
    }

    sealed class Event : PelbeNiaContract.Event {
        object LoadProfile : Event()
        class NameChanged(val name: String) : Event()
        class LastNameChanged(val lastName: String) : Event()
        object DateClicked : Event()
        class DateChanged(val date: Long) : Event()
        object NationalityClicked : Event()
        class NationalityChanged(val nationality: Country) : Event()
        class FullSocialNumberChanged(val socialNumber: String?) : Event()
        class Last4SocialNumberChanged(val socialNumber: String?) : Event()
        object SkipClicked : Event()
        object ConfirmClicked : Event()
        class ResidentialAddressResultReceived(val bundle: Bundle) : Event()
        object InfoSsnClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        data class DateSelection(val date: Calendar?) : Effect()
        object CountrySelection : Effect()
        object GoToKycExpressSkipped : Effect()
        /**
         * With no explicit code, closing reports RESULT_CANCELED to the caller.
         */
        data class Dismiss(
            val resultCode: Int = Activity.RESULT_CANCELED
        ) : Effect()
        data class InfoDialog(val args: InfoDialogArgs) : Effect()
        /**
         * Carries the entered personal data to the address step, plus initial address data, which
         * may be null.
         */
        data class GoToResidentialAddress(
            val kycFlow: KycFlow,
            val personalInfoScreenData: ValidatedPersonalInfoScreenData,
            val residentialAddressScreenInitialData: ValidatedResidentialAddressScreenData?
        ) : Effect()
    }

    /**
     * Maps a validation failure to a string resource id so the screen can show localized text.
     */
    sealed class ErrorMessage(
        @StringRes val errorMessage: Int
    ) {
        object Underage : ErrorMessage(R.string.ErrorMessages_Kyc_Underage)
    }
}
