/*
 * Defines this screen's messages: user clicks arrive as Events, one-shot UI commands go out as
 * Effects, and State holds the email.
 */
package com.pelbenia.registration.ui.features.forgotpasswordemailsent

import com.pelbenia.common.ui.base.PelbeNiaContract

interface ForgotPasswordEmailSentContract {
    sealed class Event : PelbeNiaContract.Event {
        object DismissClicked : Event()
        object ResendClicked : Event()
        object ChangeEmailClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
        object GoBack : Effect()
        object ShowSuccessBottomSheet : Effect()
        object HideSuccessBottomSheet : Effect()
    }

    /**
     * email is the only field, so render redraws only the subtitle.
     */
    data class State(
        val email: String
    ) : PelbeNiaContract.State

}
