/*
 * Routes each screen event to its own callback, so an implementer such as the view model only has
 * to supply the two handler methods.
 */
package com.pelbenia.kyc.ui.features.kycexpressskipped

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.Event

interface KycExpressSkippedEventHandler: PelbeNiaEventHandler<Event> {
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.GoToHomepageClicked -> onGoToHomepageClicked()
            is Event.ContinueWithExpressClicked -> onContinueWithExpressClicked()
        }
    }

    /**
     * The view model implements both callbacks by emitting effects.
     */
    fun onGoToHomepageClicked()
    fun onContinueWithExpressClicked()
}
