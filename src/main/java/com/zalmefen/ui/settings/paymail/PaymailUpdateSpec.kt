/*
 * Declares the handler contract for the paymail screen and a default patch that turns each event
 * into a call to the matching handler. An implementer writes one method per event and inherits the
 * dispatch, so its update function can simply forward to patch.
 */
package com.zalmefen.ui.settings.paymail

import com.zalmefen.ui.settings.paymail.Paymail.E
import com.zalmefen.ui.settings.paymail.Paymail.F
import com.zalmefen.ui.settings.paymail.Paymail.M
import com.spotify.mobius.Next

interface PaymailUpdateSpec {

    /**
     * The when is an expression with no else branch, so any new event type needs a branch here
     * before the code compiles. Handlers for dismiss, help, load failure and copy receive only the
     * model; the others also get the smart-cast event for its payload.
     */
    fun patch(model: M, event: E): Next<M, F> =
        when (event) {
            // Compared by equality rather than by type, unlike the other branches.
            E.OnDismissClicked ->
                onDismissClicked(model)

            is E.OnHelpClicked ->
                onHelpClicked(model)

            is E.OnProfileDataLoaded ->
                onProfileDataLoaded(model, event)

            is E.OnProfileDataLoadFailed ->
                onProfileDataLoadFailed(model)

            is E.OnPaymailError ->
                onPaymailError(model, event)

            is E.OnPaymailCreated ->
                onPaymailCreated(model, event)

            is E.OnContinueClicked ->
                onContinueClicked(model, event)

            is E.OnCopyClicked ->
                onCopyClicked(model)

            is E.OnClipboardSaved ->
                onClipboardSaved(model, event)
        }

    fun onDismissClicked(model: M): Next<M, F>

    fun onHelpClicked(model: M): Next<M, F>

    fun onProfileDataLoaded(
        model: M,
        event: E.OnProfileDataLoaded
    ): Next<M, F>

    fun onProfileDataLoadFailed(model: M): Next<M, F>

    fun onPaymailError(
        model: M,
        event: E.OnPaymailError,
    ): Next<M, F>

    fun onPaymailCreated(
        model: M,
        event: E.OnPaymailCreated,
    ): Next<M, F>

    fun onContinueClicked(
        model: M,
        event: E.OnContinueClicked,
    ): Next<M, F>

    fun onCopyClicked(
        model: M
    ): Next<M, F>

    fun onClipboardSaved(
        model: M,
        event: E.OnClipboardSaved,
    ): Next<M, F>
}
