/*
 * Routes each contract Event to its own callback, so an implementer writes one method per action.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.registration.ui.features.setupauthapp.SetupAuthenticatorAppContract.Event

interface SetupAuthenticatorAppEventHandler : PelbeNiaEventHandler<Event> {

    fun onDismissClicked()
    fun onContinueClicked()
    fun onCopyCodeClicked()
    fun onImportWithLinkClicked()

    override fun handleEvent(event: Event) {
        // Events are matched by equality rather than with is, which works because every Event
        // subtype here is a singleton object.
        when (event) {
            Event.DismissClicked -> onDismissClicked()
            Event.ContinueClicked -> onContinueClicked()
            Event.CopyCodeClicked -> onCopyCodeClicked()
            Event.ImportWithLinkClicked -> onImportWithLinkClicked()
        }
    }
}
