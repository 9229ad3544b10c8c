package com.zalmefen.ui.bioauthlimitscompleted

import com.spotify.mobius.Next
import com.spotify.mobius.Update
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedScreen.E
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedScreen.F
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedScreen.M

/**
 * Every choice leaves the result screen; buying also opens the buy flow behind it.
 */
object BioAuthLimitsCompletedUpdate : Update<M, E, F> {
    override fun update(model: M, event: E): Next<M, F> = when (event) {
        E.OnBackToHomeClicked, E.OnTryAgainClicked -> Next.dispatch(setOf(F.Dismiss))
        E.OnBuyDigitalAssetsClicked -> Next.dispatch(setOf(F.Dismiss, F.GoToBuy))
    }
}
