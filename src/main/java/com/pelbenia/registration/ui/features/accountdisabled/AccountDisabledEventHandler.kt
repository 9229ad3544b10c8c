/*
 * Routes each account-disabled event to its own callback, so an implementer such as the view model
 * only supplies the two handlers; each new Event subclass needs a branch here and a matching
 * callback.
 */
package com.pelbenia.registration.ui.features.accountdisabled

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface AccountDisabledEventHandler : PelbeNiaEventHandler<AccountDisabledContract.Event> {
    override fun handleEvent(event: AccountDisabledContract.Event) {
        when (event) {
            is AccountDisabledContract.Event.BackToHomeClicked -> onBackToHomeClicked()
            is AccountDisabledContract.Event.ContactSupportClicked -> onContactSupportClicked()
        }
    }
    fun onBackToHomeClicked()
    fun onContactSupportClicked()
}
