/*
 * Handles the two error screen events by emitting effects only, never by changing state, since
 * State is a single object with nothing to update.
 */
package com.pelbenia.exchange.ui.features.common.plaiderror

import android.content.Intent
import android.net.Uri
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel

class PlaidConnectionErrorViewModel:
    PelbeNiaViewModel<PlaidConnectionErrorContract.State, PlaidConnectionErrorContract.Event, PlaidConnectionErrorContract.Effect>(),
    PlaidConnectionErrorEventHandler {

    override fun createInitialState(): PlaidConnectionErrorContract.State =
        PlaidConnectionErrorContract.State

    override fun onTryAgainClicked() {
        setEffect { PlaidConnectionErrorContract.Effect.BackToStartDestination }
    }

    /**
     * Support is reached by passing a view intent for the help page to the UI layer as a
     * ResolveIntent effect. The view model does not start an activity itself.
     */
    override fun onContactSupportClicked() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://help.support.example/")
        )
        setEffect {
            PelbeNiaUiEffect.ResolveIntent(
                intent = intent
            )
        }
    }
}
