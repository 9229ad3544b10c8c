/*
 * Declares the account-disabled screen's contract: a State singleton with no fields, two
 * button-click events, and one Dismiss effect whose result code defaults to 0.
 */
package com.pelbenia.registration.ui.features.accountdisabled

import com.pelbenia.common.ui.base.PelbeNiaContract

interface AccountDisabledContract {
    object State : PelbeNiaContract.State
    sealed class Event : PelbeNiaContract.Event {
        object BackToHomeClicked : Event()
        object ContactSupportClicked : Event()
    }
    sealed class Effect : PelbeNiaContract.Effect {
        data class Dismiss(val resultCode: Int = 0) : Effect()
    }
}
