/*
 * Runs as the Mobius update function for this screen. Each event goes to the spec's patch, which
 * picks one of the handlers below. Every handler returns Next.dispatch, so the model is never
 * replaced and exactly one effect goes out. Consume, back-to-home and maybe-later all dispatch
 * Dismiss; each other event has its own effect.
 */
package com.zalmefen.ui.featureunavailable

import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.E
import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.F
import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.M
import com.pelbenia.registration.utils.UpdateAppManager
import com.spotify.mobius.Next
import com.spotify.mobius.Update

class FeatureUnavailableUpdate(
    private val updateAppManager: UpdateAppManager
) : Update<M, E, F>, FeatureUnavailableUpdateSpec {

    /**
     * Delegates routing to the spec's default patch instead of matching on events here.
     */
    override fun update(
        model: M,
        event: E
    ): Next<M, F> = patch(
        model = model,
        event = event
    )

    /**
     * Called without a model because patch passes none for Consume.
     */
    override fun consume(): Next<M, F> {
        return Next.dispatch(setOf(F.Dismiss))
    }

    override fun onBackToHomeClicked(model: M): Next<M, F> {
        return Next.dispatch(setOf(F.Dismiss))
    }

    override fun onContactSupportClicked(model: M): Next<M, F> {
        return Next.dispatch(setOf(F.ContactSupport))
    }

    override fun onBuyWithCardClicked(model: M): Next<M, F> {
        return Next.dispatch(setOf(F.BuyWithCard))
    }

    override fun onVerifyClicked(model: M): Next<M, F> {
        return Next.dispatch(setOf(F.Verify))
    }

    /**
     * Choosing "maybe later" leaves the same way as going back home.
     */
    override fun onMaybeLater(model: M): Next<M, F> {
        return Next.dispatch(setOf(F.Dismiss))
    }

    /**
     * Only handler here whose effect is not a NavigationEffect.
     */
    override fun onGarsavexKycRequested(model: M): Next<M, F> {
        return Next.dispatch(setOf(F.OpenGarsavexSdk))
    }
}
