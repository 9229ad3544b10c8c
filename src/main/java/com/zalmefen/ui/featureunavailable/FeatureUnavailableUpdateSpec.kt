/*
 * Routes each screen event to its own handler method through a default patch, so an implementer
 * only writes the per-event methods. Because patch is a when expression over the sealed event
 * class, adding an event subtype without a branch here fails to compile.
 */
package com.zalmefen.ui.featureunavailable

import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.E
import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.F
import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.M
import com.spotify.mobius.Next

interface FeatureUnavailableUpdateSpec {

    /**
     * Takes no model, unlike the other handlers.
     */
    fun consume(): Next<M, F>

    fun onBackToHomeClicked(model: M): Next<M, F>

    fun onContactSupportClicked(model: M): Next<M, F>

    fun onBuyWithCardClicked(model: M): Next<M, F>

    fun onVerifyClicked(model: M): Next<M, F>

    fun onMaybeLater(model: M): Next<M, F>

    fun onGarsavexKycRequested(model: M): Next<M, F>

    /**
     * Each event is a distinct object matched with is, so exactly one branch applies whatever the
     * order. For example, E.OnMaybeLater goes to onMaybeLater(model).
     */
    fun patch(
        model: M,
        event: E
    ): Next<M, F> = when (event) {
        is E.OnBackToHomeClicked -> onBackToHomeClicked(model)
        is E.OnContactSupportClicked -> onContactSupportClicked(model)
        is E.Consume -> consume()
        is E.OnBuyWithCardClicked -> onBuyWithCardClicked(model)
        is E.OnMaybeLater -> onMaybeLater(model)
        is E.OnVerifyClicked -> onVerifyClicked(model)
        is E.OnGarsavexKycRequested -> onGarsavexKycRequested(model)
    }
}
