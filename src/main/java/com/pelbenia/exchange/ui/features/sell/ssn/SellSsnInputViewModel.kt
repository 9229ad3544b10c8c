/*
 * Drives a screen where the user enters an SSN before selling. Each text change stores the new
 * text and re-checks whether confirm may be enabled. Confirm sends the number, stores the returned
 * profile and emits an effect that opens sell input. parseArguments must fill the lateinit
 * arguments before a confirm succeeds, because the success callback reads it. State changes go
 * through setState and currentState, and one-off actions go through setEffect.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.isSellAchAllowed
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager

@Suppress("MagicNumber")
class SellSsnInputViewModel(
    savedStateHandle: SavedStateHandle,
    private val kycApi: KycApi,
    private val profileManager: ProfileManager,
    private val sardineManager: SardineManager
) : PelbeNiaViewModel<SellSsnInputContract.State, SellSsnInputContract.Event, SellSsnInputContract.Effect>(savedStateHandle),
    SellSsnInputEventHandler {

    /**
     * Reading this before parseArguments runs throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: SellSsnInputFragmentArgs

    override fun createInitialState(): SellSsnInputContract.State {
        return SellSsnInputContract.State()
    }

    override fun onBackClicked() {
        this.setEffect { SellSsnInputContract.Effect.GoBack }
    }

    override fun onDismissClicked() {
        this.setEffect { SellSsnInputContract.Effect.Dismiss }
    }

    override fun onSsnInputChanged(ssn: String) {
        // Running the copy through validate keeps confirmButtonEnabled in step with every new
        // value.
        this.setState { validate(currentState.copy(ssn = ssn)) }
    }

    override fun onConfirmClicked() {
        // The profile is captured before the call, so the screen type is chosen from the profile
        // as it was before setProfile replaces it.
        val profile = profileManager.getProfile()
        // The loading indicator is on while the call runs. The action calls
        // sardineManager.submitData first, then updateSocialNumber, whose response reaches the
        // callback.
        this.callApi(
            startState = { currentState.copy(loadingIndicator = true) },
            endState = { currentState.copy(loadingIndicator = false) },
            action = {
                sardineManager.submitData()
                kycApi.updateSocialNumber(currentState.ssn)
            },
            callback = { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Success -> {
                        // Null data leaves the stored profile unchanged.
                        apiResponse.data?.let { profileManager.setProfile(it) }
                        setState { currentState.copy(inputError = false) }
                        setEffect {
                            // If ACH selling is allowed this opens WITHDRAW_ACH, otherwise
                            // WITHDRAW_CARD. The target currency is passed on from the arguments
                            // and may be null.
                            SellSsnInputContract.Effect.GoToSellInput(
                                targetWithdrawalCryptoCurrency = arguments.targetWithdrawalCryptoCurrency,
                                screenType = if (profile.isSellAchAllowed()) SellScreenType.WITHDRAW_ACH else SellScreenType.WITHDRAW_CARD
                            )
                        }
                    }
                    is ApiResponse.Error.Api -> {
                        // An API rejection marks the input itself as wrong, in addition to showing
                        // the server message.
                        setState { currentState.copy(inputError = true) }
                        setEffect { PelbeNiaUiEffect.ShowError(apiResponse.message) }
                    }
                    is ApiResponse.Error.Internal -> {
                        // Unlike an API error, this leaves inputError at its previous value.
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(apiResponse.message) }
                    }
                }
            }
        )
    }

    // Accepts either the full SSN or only its last digits.
    private fun validate(state: SellSsnInputContract.State): SellSsnInputContract.State {
        // Only the length is checked, not the characters. For example, 9 or 4 characters enable
        // confirm, while 5 characters or an empty string disable it.
        return state.copy(
            confirmButtonEnabled = state.ssn.length == SSN_LENGTH_1 || state.ssn.length == SSN_LENGTH_2
        )
    }

    /**
     * This explicitly uses SellSsnInputEventHandler's handleEvent rather than the base view
     * model's.
     */
    override fun handleEvent(event: SellSsnInputContract.Event) =
        super<SellSsnInputEventHandler>.handleEvent(event)

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // The handle is converted to a Bundle so that SellSsnInputFragmentArgs.fromBundle can read
        // it.
        arguments = SellSsnInputFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    companion object {
        const val SSN_LENGTH_1 = 9
        const val SSN_LENGTH_2 = 4
    }
}
