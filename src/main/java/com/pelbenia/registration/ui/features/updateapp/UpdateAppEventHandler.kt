/*
 * Sends each contract event to its own callback, so an implementer only has to write
 * onUpdateClicked and onDismissClicked and never inspects events itself.
 */
package com.pelbenia.registration.ui.features.updateapp

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface UpdateAppEventHandler : PelbeNiaEventHandler<UpdateAppContract.Event> {

    fun onUpdateClicked()

    fun onDismissClicked()

    override fun handleEvent(event: UpdateAppContract.Event) {
        when (event) {
            UpdateAppContract.Event.OnDismissClicked -> onDismissClicked()
            UpdateAppContract.Event.OnUpdateClicked -> onUpdateClicked()
        }
    }

}
