/*
 * Defines the forgot-password screen's state, the user events it accepts and the effects it can
 * emit.
 */
package com.pelbenia.registration.ui.features.forgotpassword

import com.pelbenia.common.ui.base.PelbeNiaContract

interface ForgotPasswordContract {
    /**
     * The defaults describe the starting screen: an empty email, no loading indicator, and
     * Continue disabled.
     */
    data class State(
        val email: String = "",
        val loadingVisible: Boolean = false,
        val continueEnabled: Boolean = false,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        data class EmailChanged(val email: String) : Event()
        object ContinueClicked : Event()
        object BackClicked : Event()
        object SuccessBottomSheetDismissed : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object GoBack : Effect()
        data class EmailSent(val email: String) : Effect()
    }
}
