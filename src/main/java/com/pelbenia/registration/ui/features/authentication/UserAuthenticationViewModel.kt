package com.pelbenia.registration.ui.features.authentication

import androidx.biometric.BiometricManager
import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.toBundle
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.AuthMode
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.Effect
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.Event
import com.pelbenia.registration.ui.features.authentication.UserAuthenticationContract.State

/**
 * Asks for the wallet PIN or a biometric before a sensitive step (changing or disabling 2FA, a
 * trade). The caller's data bundle comes back unchanged with the success result, so the caller
 * knows which step to run.
 */
class UserAuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    private val appContextProvider: AppContextProvider,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), UserAuthenticationEventHandler {

    private lateinit var arguments: UserAuthenticationFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = UserAuthenticationFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State(isFingerprintEnabled = false, authMode = AuthMode.PIN_REQUIRED)

    /**
     * A device that can check a biometric offers it first, with the PIN as the fallback; any other
     * device stays on the PIN pad. Set here, not in createInitialState, which the base constructor
     * calls before this class's properties are assigned.
     */
    init {
        val canUseBiometric = BiometricManager.from(appContextProvider.get())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        if (canUseBiometric) setState { copy(isFingerprintEnabled = true, authMode = AuthMode.USER_PREFERRED) }
    }

    override fun onDismissClicked() {
        setEffect { Effect.Back(RESULT_KEY_CANCELLED) }
    }

    override fun onPinValidated() = authenticated()

    override fun onAuthSucceeded() = authenticated()

    override fun onPinLocked() {
        setEffect { Effect.DisabledScreen }
    }

    override fun onPinValidationFailed(attemptsLeft: Int) {
        setEffect { Effect.ResetPinAndShake }
    }

    /**
     * The prompt reports a cancel, a lockout and its "use PIN" button all as errors: where the PIN
     * may stand in, the PIN pad takes over; where a biometric is required, the check has failed.
     */
    override fun onAuthFailed(errorCode: Int) {
        if (currentState.authMode == AuthMode.BIOMETRIC_REQUIRED) {
            setEffect { Effect.Back(RESULT_KEY_CANCELLED) }
        } else {
            setState { copy(authMode = AuthMode.PIN_REQUIRED) }
        }
    }

    private fun authenticated() {
        setEffect { Effect.Back(RESULT_KEY_SUCCESS, extras = arguments.data) }
    }

    companion object {
        const val RESULT_KEY_SUCCESS = "res_key_swap_auth_success"
        const val RESULT_KEY_CANCELLED = "res_key_swap_auth_cancelled"
    }
}
