/*
 * Turns the account-disabled screen's events into effects and never changes state. The home button
 * emits Dismiss with the default result code 0. The support link emits a ResolveIntent effect
 * carrying a view intent for the support web address.
 */
package com.pelbenia.registration.ui.features.accountdisabled

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel

class AccountDisabledViewModel(savedStateHandle: SavedStateHandle) : PelbeNiaViewModel<
    AccountDisabledContract.State,
    AccountDisabledContract.Event,
    AccountDisabledContract.Effect
>(savedStateHandle), AccountDisabledEventHandler {

    override fun createInitialState(): AccountDisabledContract.State = AccountDisabledContract.State

    override fun onBackToHomeClicked() = setEffect { AccountDisabledContract.Effect.Dismiss() }

    override fun onContactSupportClicked() {
        val intent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/"))
        // ResolveIntent comes from the shared PelbeNiaUiEffect types rather than this contract,
        // and the fragment's handleEffect has no branch for it.
        setEffect { PelbeNiaUiEffect.ResolveIntent(intent) }
    }
}
