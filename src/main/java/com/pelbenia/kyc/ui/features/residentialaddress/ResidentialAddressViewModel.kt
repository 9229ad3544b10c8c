/*
 * Backs a residential address form in a KYC flow. Each edit goes through setState and then
 * validate, which recomputes whether Confirm is enabled. Typed addresses are sent to the address
 * lookup API for suggestions, and a picked suggestion fills the whole form. Confirm submits the
 * Sardine data and posts the personal details and address in one action. A success is passed to
 * the express decision, which may open a Garsavex session; server error codes send the user back,
 * to an error screen or to the status screen. createInitialState reads arguments, so
 * parseArguments must have set them first.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.kyc.domain.GetKycExpressDecision
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.Effect
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.Event
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.State
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.loqate.LoqateApi
import com.pelbenia.network.loqate.model.LoqateAddress
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState
import com.pelbenia.network.utils.SardineManager
import kotlin.collections.emptyList

/**
 * Each event handler either replaces State through setState or emits a one-shot Effect through
 * setEffect, and network work goes through callApi with start and end states around it.
 */
class ResidentialAddressViewModel(
    savedStateHandle: SavedStateHandle,
    private val kycApi: KycApi,
    private val loqateApi: LoqateApi,
    private val brdUserManager: BrdUserManager,
    private val getKycExpressDecision: GetKycExpressDecision,
    private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
    private val sardineManager: SardineManager
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), ResidentialAddressEventHandler {

    /**
     * Set only in parseArguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: ResidentialAddressFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // The SavedStateHandle is turned into a Bundle so the navigation args class can read it
        // with fromBundle.
        arguments = ResidentialAddressFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State =
        with(arguments) {
            // The initial address data may be null (hence this?.), in which case every address
            // field starts null and only personalInfoScreenData is filled.
            with(residentialAddressScreenInitialData) {
                State(
                    personalInfoScreenData = personalInfoScreenData,
                    city = this?.city,
                    state = this?.state?.name,
                    stateCode = this?.state?.code,
                    country = this?.country,
                    address = this?.address,
                    postalCode = this?.postalCode
                )
            }
        }

    /**
     * Goes back with no result bundle, unlike the SSN error paths in onConfirmClicked.
     */
    override fun onBackClicked() = setEffect { Effect.GoBack() }

    override fun onCityChanged(city: String) = setState {
        // validate runs on every edit so confirmEnabled always matches the current fields.
        copy(city = city).validate()
    }

    override fun onAddressChanged(address: String) {
        // Identical text returns early, so the same value sent twice triggers no second lookup
        // request.
        if (address == state.value.address) return
        setState { copy(address = address).validate() }
        // The start and end states return currentState unchanged, so typing shows no loading
        // indicator. The search is limited to the selected country's code, which is null when no
        // country is chosen. On an error the old suggestions stay.
        callApi(
            startState = { currentState },
            endState = { currentState },
            action = {
                loqateApi.findAddresses(address, currentState.country?.code)
            },
            callback = {
                when (it) {
                    is ApiResponse.Success -> {
                        // A success with null data becomes an empty list, which clears the
                        // suggestions.
                        setState {
                            copy(
                                addressSuggestions = it.data.orEmpty(),
                            )
                        }
                    }

                    is ApiResponse.Error -> {
                        //TODO KYC: handle error separately
                    }
                }
            }
        )
    }

    override fun onStateChanged(state: String) {
        // Typed text clears stateCode, so a code picked earlier is never sent with a different
        // name; onConfirmClicked then finds the code by name.
        if (state == currentState.state) return
        setState { copy(state = state, stateCode = null).validate() }
    }

    override fun onStateSelected(state: CountryState) =
        setState {
            // Picking from the list sets both name and code, so onConfirmClicked uses this code
            // directly.
            copy(state = state.name, stateCode = state.code).validate()
        }

    override fun onCountryChanged(country: Country) =
        setState {
            // The state name is reset because it belonged to the previous country. The state field
            // is clickable only when the new country has at least one state: null or empty states
            // give false.
            copy(
                state = null,
                country = country,
                stateClickable = !country.states.isNullOrEmpty()
            ).validate()
        }

    override fun onPostalCodeChanged(postalCode: String) =
        setState { copy(postalCode = postalCode).validate() }

    override fun onStateClicked() {
        // A country with null states, or no country, opens the picker with an empty list.
        val states = currentState.country?.states.orEmpty()
        setEffect { Effect.StateSelection(states) }
    }

    override fun onCountryClicked() = setEffect { Effect.CountrySelection }

    override fun onConfirmClicked() =
        with(currentState) {
            // Only US addresses send a state, as code plus name. Every other country sends none,
            // even if a state was entered. A typed state has no code picked with it, so its code is
            // looked up by name among the country's states, or the typed text is sent as the code.
            val countryState = if (country!!.isUs()) CountryState(
                stateCode ?: country.states?.firstOrNull { it.name.equals(state, ignoreCase = true) }?.code ?: state!!,
                state!!
            ) else null
            // The !! calls rely on Confirm being enabled only after validate has seen a non-null
            // country and non-empty address, city and postal code.
            val data = ValidatedResidentialAddressScreenData(
                address!!,
                city!!,
                postalCode!!,
                countryState,
                country!!
            )

            // One full-screen loading indicator covers both steps. submitData finishes before
            // postUserInformation starts, since both run in order in the same action.
            callApi(
                startState = { currentState.copy(fullScreenLoadingIndicator = true) },
                endState = { currentState.copy(fullScreenLoadingIndicator = false) },
                action = {
                    sardineManager.submitData()
                    kycApi.postUserInformation(
                        firstName = personalInfoScreenData.firstName,
                        lastName = personalInfoScreenData.lastName,
                        nationality = personalInfoScreenData.nationality.code,
                        dateOfBirth = personalInfoScreenData.dateOfBirth.time,
                        address = data.address,
                        city = data.city,
                        zip = data.postalCode,
                        state = data.state?.code,
                        ssn = personalInfoScreenData.socialNumber,
                        ssnType = personalInfoScreenData.socialNumberType,
                        country = data.country.code
                    )
                },
                callback = {
                    when (it) {
                        is ApiResponse.Success -> {
                            // The KYC status decides what happens next. A failed profile refresh
                            // shows a generic error, a status that needs documents starts a
                            // Garsavex session, and a completed express check dismisses with the
                            // given result.
                            getKycExpressDecision(
                                kycFlow = arguments.kycFlow,
                                postUserInformationResponse = requireNotNull(it.data),
                                onGenericError = {
                                    setEffect {
                                        // A failed profile refresh shows only the default error
                                        // text, with no navigation.
                                        PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default)
                                    }
                                },
                                onRequestGarsavexSession = {
                                    requestGarsavexSession()
                                },
                                onActivityDismissWithResult = { resultCode, intent ->
                                    setEffect { Effect.Dismiss(resultCode, intent) }
                                }
                            )
                        }

                        is ApiResponse.Error.Api -> {
                            // it.code is compared with the string constants in the companion
                            // object.
                            when (it.code) {
                                ERROR_CODE_SSN_INVALID -> {
                                    setEffect {
                                        // Returns to the previous screen with a result under
                                        // "extra_result" that carries the server message, the
                                        // personal data and the validated address, so the earlier
                                        // screen gets the entered data back.
                                        Effect.GoBack(
                                            bundleOf(
                                                "extra_result" to ResidentialAddressFragment.Result.SsnInvalid(
                                                    it.message,
                                                    personalInfoScreenData = personalInfoScreenData,
                                                    data
                                                )
                                            )
                                        )
                                    }
                                }

                                // Same shape as the invalid SSN case, but with the FullSsnRequired
                                // result type.
                                ERROR_CODE_FULL_SSN_REQUIRED -> {
                                    setEffect {
                                        Effect.GoBack(
                                            bundleOf(
                                                "extra_result" to ResidentialAddressFragment.Result.FullSsnRequired(
                                                    it.message,
                                                    personalInfoScreenData = personalInfoScreenData,
                                                    data
                                                )
                                            )
                                        )
                                    }
                                }

                                // Unlike the two cases above, this goes forward to an error screen
                                // and also passes the KYC flow.
                                ERROR_CODE_FULL_SSN_FAIL -> {
                                    setEffect {
                                        Effect.GoToFullSsnIncorrectError(
                                            kycFlow = arguments.kycFlow,
                                            personalInfoScreenData = personalInfoScreenData,
                                            residentialAddressScreenData = data
                                        )
                                    }
                                }

                                // Too many attempts ends on the status screen with success false.
                                ERROR_CODE_MAX_ATTEMPTS_REACHED -> {
                                    setEffect {
                                        Effect.GoToStatus(success = false)
                                    }
                                }

                                else -> {
                                    // Any other API code shows the server's message text as it is.
                                    setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                                }
                            }
                        }

                        is ApiResponse.Error.Internal -> {
                            // Internal errors carry a string resource, so ShowErrorRes is used
                            // instead of ShowError.
                            setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
                        }
                    }
                }
            )
        }

    override fun onGarsavexResultReceived(result: com.garsavex.Result) {
        when (result.status) {
            com.garsavex.Result.Status.DONE -> {
                // requireNotNull throws if no session URL was stored; requestGarsavexSession
                // stores it before opening the SDK.
                setEffect {
                    Effect.GoToPendingVerification(
                        requireNotNull(currentState.garsavexSessionUrl)
                    )
                }
            }

            com.garsavex.Result.Status.ERROR -> {
                setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            }

            com.garsavex.Result.Status.CANCELED -> {
                // A cancelled session is recorded as pending verification before the screen
                // dismisses with result code 0.
                brdUserManager.updateVerificationPendingPrompt(hasPendingVerification = true)
                setEffect { Effect.Dismiss(0) }
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Only the suggestion's id is sent; the full address details come back from retrieveAddress.
     */
    override fun onAddressSuggestionClicked(address: LoqateAddress) =
        callApi(
            startState = { currentState },
            endState = { currentState },
            action = {
                loqateApi.retrieveAddress(address.id)
            },
            callback = {
                when (it) {
                    is ApiResponse.Success -> {
                        // A response without data leaves the form untouched. The chosen country stays,
                        // with its states, when the suggestion is in it; another gets its name in both
                        // name fields and null states. Suggestions are cleared once an address is chosen.
                        it.data?.let { details ->
                            setState {
                                // Country codes are compared ignoring case. For example, a
                                // selected country "US" and countryIso2 "us" keep the selected
                                // Country and its states; "CA" would build a new Country whose
                                // states are null.
                                copy(
                                    city = details.city,
                                    state = details.province,
                                    stateCode = details.provinceCode,
                                    country = country?.takeIf { it.code.equals(details.countryIso2, ignoreCase = true) } ?: Country(
                                        details.countryIso2,
                                        details.countryName,
                                        details.countryName,
                                        null
                                    ),
                                    address = details.line1,
                                    postalCode = details.postalCode,
                                    addressSuggestions = emptyList()
                                ).validate()
                            }
                        }
                    }

                    is ApiResponse.Error.Api -> {
                        // API errors show the server message, and the form stays as it was.
                        setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                    }

                    is ApiResponse.Error.Internal -> {
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
                    }
                }
            }
        )

    /**
     * The session URL is stored in state before the Garsavex SDK opens, because the DONE result
     * reads it back from there.
     */
    fun requestGarsavexSession() {
        // Uses loadingVisible, not the full-screen indicator. On success the URL is written to
        // state first and then the SDK effect is emitted, so a later DONE result can read it.
        callApi(
            startState = { currentState.copy(loadingVisible = true) },
            endState = { currentState.copy(loadingVisible = false) },
            action = {
                getGarsavexSessionForKyc(
                    onSessionCreatedCallback = {
                        setState { currentState.copy(garsavexSessionUrl = it) }
                        setEffect { Effect.OpenGarsavexSdk(it) }
                    },
                    onErrorCallback = {
                        setEffect { it.toPelbeNiaUiEffect() }
                    }
                )
            }
        )
    }

    /**
     * Confirm needs a country and a non-empty city, address and postal code, and for the US also a
     * state. For example, a US address with state "" is disabled, and a non-US one with no state
     * is enabled. The && chain stops at a null country before country!! is reached.
     */
    private fun State.validate(): State =
        this.copy(
            confirmEnabled = country != null &&
                    !city.isNullOrEmpty() &&
                    !address.isNullOrEmpty() &&
                    !postalCode.isNullOrEmpty() &&
                    if (country!!.isUs()) !state.isNullOrEmpty() else true
        )

    /**
     * Server error codes, held as strings, that are compared with ApiResponse.Error.Api.code in
     * onConfirmClicked.
     */
    companion object {
        private const val ERROR_CODE_SSN_INVALID = "1007"
        private const val ERROR_CODE_FULL_SSN_REQUIRED = "1008"
        private const val ERROR_CODE_FULL_SSN_FAIL = "1009"
        private const val ERROR_CODE_MAX_ATTEMPTS_REACHED = "1011"
    }
}
