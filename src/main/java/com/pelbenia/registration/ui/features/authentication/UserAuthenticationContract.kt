/*
 * Defines the messages for a user-authentication screen: events report dismissal and PIN or
 * biometric outcomes, effects tell the screen what to do, and the state holds fingerprint
 * availability and the required method.
 */
package com.pelbenia.registration.ui.features.authentication

import android.os.Bundle
import com.pelbenia.common.ui.base.PelbeNiaContract

interface UserAuthenticationContract {

    sealed class Effect : PelbeNiaContract.Effect {
        object DisabledScreen : Effect()
        /**
         * Back returns a result under resultKey; attemptsLeft and extras are optional and default
         * to null.
         */
        data class Back(
            val resultKey: String,
            val attemptsLeft: Int? = null,
            val extras: Bundle? = null,
        ) : Effect()
        /**
         * Clears the entered PIN and plays a shake, as a signal that the PIN was rejected.
         */
        object ResetPinAndShake : Effect()
    }

    sealed class Event : PelbeNiaContract.Event {
        object DismissClicked : Event()
        object AuthSucceeded : Event()
        object PinValidated : Event()
        object OnPinLocked : Event()
        data class PinValidationFailed(val attemptsLeft: Int) : Event()
        data class AuthFailed(val errorCode: Int) : Event()
    }

    data class State(
        val isFingerprintEnabled: Boolean,
        val authMode: AuthMode,
    ) : PelbeNiaContract.State

    /**
     * USER_PREFERRED leaves the choice of PIN or biometrics open, while the other two values
     * require one of them.
     */
    enum class AuthMode {
        USER_PREFERRED,
        PIN_REQUIRED,
        BIOMETRIC_REQUIRED,
    }
}
