/*
 * Drives the personal-information step of the KYC flow: it pre-fills the form from the server's
 * user information, keeps the form state as the user edits, and decides when the user can go on to
 * the residential address step. Each edit handler copies the state with the changed field and
 * passes it through validate, so the enabled state of the confirm button follows the validator.
 * Confirm runs a stricter check, packs the fields into ValidatedPersonalInfoScreenData and emits a
 * navigation effect. Results returned from the address screen either keep the form and show an
 * error, or refill it and require the full SSN.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.dialog.InfoDialogArgs
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.toBundle
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Effect
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Event
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.State
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressFragment
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.response.GetUserInformationResponse
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.utils.ProfileManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

internal class PersonalInformationViewModel(
    savedStateHandle: SavedStateHandle,
    private val kycApi: KycApi,
    private val profileManager: ProfileManager,
    private val singularHandler: SingularHandler,
    private val validator: PersonalInformationFragmentValidator
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), PersonalInformationEventHandler {
    /**
     * Set by parseArguments from the saved-state bundle and read only in onConfirmClicked, so it
     * must be set before confirm or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: PersonalInformationFragmentArgs

    init {
        // The request starts as soon as the view model is built, so a success can arrive after the
        // user has begun typing and will overwrite name, lastName, nationality and dateOfBirth.
        loadInitialData()
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = PersonalInformationFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State = State()


    override fun onSkipClicked() {
        setEffect { Effect.GoToKycExpressSkipped }
    }

    override fun onNameChanged(name: String) {
        setState {
            validate(copy(name = name))
        }
    }

    override fun onLastNameChanged(lastName: String) {
        setState {
            validate(copy(lastName = lastName))
        }
    }

    override fun onDateClicked() {
        // The current date of birth, null until one is picked or loaded, goes with the effect so
        // the picker can open on it.
        setEffect { Effect.DateSelection(currentState.dateOfBirth) }
    }

    override fun onDateChanged(date: Long) {
        // The picker's millis are read in UTC, so midnight UTC on 15 April stays 15 April whatever
        // the device's time zone is.
        val utcCal = Calendar.getInstance(SimpleTimeZone(0, "UTC"))
        utcCal.timeInMillis = date
        setState {
            validate(copy(dateOfBirth = utcCal))
        }
    }

    override fun onNationalityClicked() {
        setEffect { Effect.CountrySelection }
    }

    override fun onLast4SocialNumberChanged(socialNumber: String) {
        setState {
            // Typing into the last-4 field hides any SSN error shown before.
            validate(copy(socialNumberLast4 = socialNumber, socialNumberErrorVisible = false))
        }
    }

    override fun onFullSocialNumberChanged(socialNumber: String) {
        setState {
            validate(copy(socialNumberFull = socialNumber))
        }
    }

    override fun onLoadProfile() {
        // The profile is fetched once. Later calls keep the stored one.
        if (currentState.profile != null) {
            return
        }
        val profile = profileManager.getProfile()
        setState {
            copy(profile = profile)
        }
    }

    override fun onInfoSsnClicked() {
        setEffect {
            Effect.InfoDialog(
                InfoDialogArgs(
                    titleRes = R.string.Account_SocialSecurityNumber,
                    messageRes = R.string.Account_explanationSSN,
                    showDismissButton = false
                )
            )
        }
    }

    override fun onConfirmClicked() {
        // A non-null result means the state fails the confirm-time rules. Its errorMessage is
        // shown as a string resource, and navigation stops.
        val validationError = validator.validateStateOnButtonClick(currentState)
        if (validationError != null) {
            setEffect {
                PelbeNiaUiEffect.ShowErrorRes(
                    validationError.errorMessage
                )
            }
            return
        }

        // This step relies on the validator having rejected states without a date of birth or
        // nationality. A null in either field throws NullPointerException at the !! here.
        val validatedScreenData = currentState.run {
            ValidatedPersonalInfoScreenData(
                name,
                lastName,
                dateOfBirth!!,
                nationality!!,
                socialNumber,
                socialNumberType
            )
        }

        setEffect {
            // The address data, from the server or from an earlier address result, is handed
            // forward so the next screen can start pre-filled.
            Effect.GoToResidentialAddress(
                kycFlow = arguments.kycFlow,
                personalInfoScreenData = validatedScreenData,
                residentialAddressScreenInitialData = currentState.residentialAddressScreenInitialData
            )
        }
    }

    override fun onNationalityChanged(nationality: Country) {
        setState {
            validate(copy(nationality = nationality))
        }
    }

    override fun onResidentialAddressResultReceived(event: Event.ResidentialAddressResultReceived) {
        val bundle = event.bundle
        // From API 33 the typed getParcelable is used. Older versions use the deprecated untyped
        // call with a safe cast, so a value of another type becomes null.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("extra_result", ResidentialAddressFragment.Result::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("extra_result") as? ResidentialAddressFragment.Result
        }
        // A missing or unrecognised result comes through as null and changes nothing.
        when (val result = parcelable as ResidentialAddressFragment.Result?) {
            is ResidentialAddressFragment.Result.SsnInvalid -> {
                // The personal fields stay as they are. Only the address data is kept, so
                // confirming again pre-fills the address screen with what the user entered.
                setState {
                    validate(copy(
                        residentialAddressScreenInitialData = result.residentialAddressScreenData,
                    ))
                }
                setEffect {
                    PelbeNiaUiEffect.ShowError(result.message)
                }
            }
            is ResidentialAddressFragment.Result.FullSsnRequired -> {
                // The form is rebuilt from the personal data the address screen sent back. Both
                // SSN inputs are cleared, and isFullSsnRequired switches the form to asking for
                // the full number.
                setState {
                    validate(copy(
                        name = result.personalInfoScreenData.firstName,
                        lastName = result.personalInfoScreenData.lastName,
                        nationality = result.personalInfoScreenData.nationality,
                        socialNumberFull = null,
                        socialNumberLast4 = null,
                        dateOfBirth = result.personalInfoScreenData.dateOfBirth,
                        isFullSsnRequired = true,
                        residentialAddressScreenInitialData = result.residentialAddressScreenData
                    ))
                }
                setEffect {
                    PelbeNiaUiEffect.ShowError(result.message)
                }
            }
            null -> {}
        }
    }

    /**
     * callApi receives the state changes to apply before and after the request, the request
     * itself, and the handler for its ApiResponse.
     */
    fun loadInitialData() = callApi(
        startState = {
            copy(initialLoadingVisible = true)
        },
        endState = {
            copy(initialLoadingVisible = false)
        },
        action = { kycApi.getUserInformation() },
        callback = { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Missing names become empty strings, and nationality and date of birth become
                    // null. If response.data is null, every pre-filled field is cleared this way
                    // and the address data becomes null.
                    setState {
                        validate(copy(
                            name = response.data?.firstName ?: "",
                            lastName = response.data?.lastName ?: "",
                            nationality = response.data?.nationality,
                            dateOfBirth = parseDateOfBirth(response.data?.dateOfBirth),
                            residentialAddressScreenInitialData = response.data?.toResidentialAddressScreenData()
                        ))
                    }
                }
                is ApiResponse.Error -> {
                    // Errors are only logged. The form keeps its current values, and endState
                    // still clears initialLoadingVisible.
                    when (response) {
                        is ApiResponse.Error.Api -> {
                            Log.d(
                                "PersonalInformationViewModel",
                                "getUserInformation error: ${response.message}"
                            )
                        }
                        is ApiResponse.Error.Internal -> {
                            Log.d("PersonalInformationViewModel", "getUserInformation Internal error")
                        }
                    }
                }
            }
        }
    )

    private fun parseDateOfBirth(dateOfBirth: String?): Calendar? {
        if (dateOfBirth == null) {
            return null
        }
        // A value such as "1990-04-15" becomes a Calendar for 15 April 1990 at midnight UTC, the
        // zone KycApi.formatDateOfBirth writes it back in, so an unchanged date goes out as it came.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // SimpleDateFormat.parse throws ParseException for text that does not match the pattern.
        // The elvis only covers a null result.
        val dateObj = format.parse(dateOfBirth) ?: return null
        // A UTC Calendar keeps the day, month and year fields equal to the parsed date, for
        // example 15 April 1990 instead of the 14th in zones behind UTC.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = dateObj }
    }

    /**
     * Every field change goes through here, so confirmEnabled is recomputed from the full new state
     * after each edit.
     */
    private fun validate(state: State): State =
        state.copy(
            confirmEnabled = validator.validateStateOnChange(state),
        )

    /**
     * The response's zip is mapped to postalCode.
     */
    fun GetUserInformationResponse.toResidentialAddressScreenData(): ValidatedResidentialAddressScreenData =
        ValidatedResidentialAddressScreenData(
            address = address,
            country = country,
            city = city,
            state = state,
            postalCode = zip
        )

    companion object {
        const val MIN_AGE = 18
    }
}
