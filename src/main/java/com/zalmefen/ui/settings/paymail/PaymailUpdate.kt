/*
 * Mobius update logic for the paymail settings screen: each event is routed through the spec's
 * default patch to one handler, which returns the next model and a set of effects. The model's
 * paymail field drives the branching. When it is null, Continue asks to create one and sets the
 * loading flag; when it is set, Continue only closes the screen and Copy puts the value on the
 * clipboard. Loaded profile data fills in the paymail and, if registration is still needed, sends
 * the user back and on to registration.
 */
package com.zalmefen.ui.settings.paymail

import com.zalmefen.theme.R
import com.zalmefen.ui.settings.paymail.Paymail.E
import com.zalmefen.ui.settings.paymail.Paymail.F
import com.zalmefen.ui.settings.paymail.Paymail.M
import com.pelbenia.network.registration.model.isRegistrationNeeded
import com.spotify.mobius.Effects.effects
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Update

object PaymailUpdate :
    Update<M, E, F>,
    PaymailUpdateSpec {
    /**
     * Delegates to the default patch in PaymailUpdateSpec, so routing events to handlers happens
     * in one place.
     */
    override fun update(model: M, event: E): Next<M, F> =
        patch(model, event)
    override fun onDismissClicked(model: M): Next<M, F> =
        dispatch(effects(F.Nav.GoBack))

    override fun onHelpClicked(model: M): Next<M, F> =
        dispatch(effects(F.Nav.ShowHelpDialog))

    override fun onCopyClicked(model: M): Next<M, F> =
        if (model.paymail != null) dispatch(effects(F.CopyPaymailToClipboard("${model.paymail}@paymail.example"))) else next(model)


    override fun onContinueClicked(model: M, event: E.OnContinueClicked): Next<M, F> =
        if (model.paymail == null) {
            // isLoading stays true until OnPaymailCreated or OnPaymailError resets it to false.
            next(
                model.copy(isLoading = true),
                setOf(
                    F.CreatePaymail(event.paymail)
                )
            )
        } else {
            // An existing paymail means there is nothing to create, so Continue just closes the
            // screen.
            dispatch(effects(F.Nav.GoBack))
        }

    /**
     * Stores the new paymail so later Copy and Continue clicks act on it, and refreshes the
     * profile.
     */
    override fun onPaymailCreated(model: M, event: E.OnPaymailCreated): Next<M, F> =
        next(
            model.copy(isLoading = false, paymail = event.paymail),
            setOf(
                F.RefreshProfile,
                F.ShowCompletedBottomSheet(R.string.Alerts_phraseConfirmed)
            )
        )

    override fun onPaymailError(model: M, event: E.OnPaymailError): Next<M, F> =
        next(
            model.copy(isLoading = false),
            setOf(
                F.ShowError(
                    event.messageInt,
                    event.message
                )
            )
        )

    /**
     * The model is kept as it is; both navigation effects are emitted together.
     */
    override fun onProfileDataLoadFailed(model: M): Next<M, F> =
        next(
            model,
            setOf(
                F.Nav.GoBack,
                F.Nav.GoToRegistration
            )
        )

    override fun onProfileDataLoaded(model: M, event: E.OnProfileDataLoaded): Next<M, F> =
        next(
            model.copy(
                paymail = event.profile.paymail,
            ),
            if (event.profile.isRegistrationNeeded()) {
                setOf(
                    F.Nav.GoBack,
                    F.Nav.GoToRegistration
                )
            } else {
                emptySet()
            }
        )

    /**
     * The model is unchanged; only the message carried by the event is shown.
     */
    override fun onClipboardSaved(model: M, event: E.OnClipboardSaved): Next<M, F> =
        dispatch(
            effects(
                F.ShowPositiveMessage(
                    event.message,
                )
            )
        )

}
