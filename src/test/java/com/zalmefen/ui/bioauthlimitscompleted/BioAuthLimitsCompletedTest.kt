/*
 * Checks the limits-result screen inside MainActivity's Conductor router. An Origin controller at
 * the root stands for the screen that opened the result and implements its Listener; the result
 * controller is pushed above it. settle() runs the looper after each change so transitions and
 * clicks finish before views are checked. The first test checks which buttons each result type
 * shows and what happens on try again. The second test checks that Dismiss removes the result even
 * when Buy has already pushed another screen on top.
 */
package com.zalmefen.ui.bioauthlimitscompleted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.zalmefen.R
import com.zalmefen.support.launchApp
import com.zalmefen.support.router
import com.zalmefen.support.settle
import com.zalmefen.ui.navigation.NavigationTarget.BioAuthCompleted.Type
import com.zalmefen.ui.navigation.RouterNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The limits check result: success offers buying, a declined check offers trying again. */
@RunWith(RobolectricTestRunner::class)
class BioAuthLimitsCompletedTest {

    /** The screen the result was opened from; it hears "try again". */
    class Origin : Controller(), BioAuthLimitsCompletedController.Listener {
        /**
         * Counts the try-again calls this controller receives.
         */
        var tries = 0
        /**
         * An empty FrameLayout is enough for a view, since nothing is inspected inside it.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View =
            FrameLayout(container.context)
        override fun onTryAgainClicked() { tries++ }
    }

    @Test
    fun declinedOffersTryAgainWhichTellsTheOriginAndCloses() {
        val activity = launchApp()
        val router = activity.router()
        val origin = Origin()
        router.setRoot(RouterTransaction.with(origin))
        router.pushController(RouterTransaction.with(BioAuthLimitsCompletedController(Type.DECLINED)))
        settle()
        // isShown is false when the view or any of its ancestors is not visible, so a declined
        // result has no buy button on screen.
        assertFalse(activity.findViewById<View>(R.id.btn_buy_digital_assets).isShown)

        activity.findViewById<View>(R.id.btn_try_again).performClick()
        settle()
        assertEquals(1, origin.tries)
        // The result was popped, leaving only the origin on the back stack.
        assertEquals(1, router.backstackSize)

        // The same router is reused, now with a success result pushed above the origin.
        router.pushController(RouterTransaction.with(BioAuthLimitsCompletedController(Type.SUCCESS)))
        settle()
        assertTrue(activity.findViewById<View>(R.id.btn_buy_digital_assets).isShown)
        assertFalse(activity.findViewById<View>(R.id.btn_try_again).isShown)
    }

    /** Buy and Dismiss run in no set order: when Buy's screen is already on top, Dismiss still closes the result under it. */
    @Test
    fun dismissClosesTheResultNotTheScreenBuyOpenedOverIt() {
        val router = launchApp().router()
        val result = BioAuthLimitsCompletedController(Type.SUCCESS)
        val opened = Origin()
        // A second, separate Origin is the root, so opened stands only for the screen Buy put on
        // top.
        router.setRoot(RouterTransaction.with(Origin()))
        router.pushController(RouterTransaction.with(result))
        router.pushController(RouterTransaction.with(opened))
        // The navigator is built on the result controller, so Dismiss is run from the result while
        // opened is above it.
        RouterNavigator(result).navigateTo(BioAuthLimitsCompletedScreen.F.Dismiss.navigationTarget)
        // Leaving out the root, only opened remains, so the result was removed from under it and
        // the top screen stayed.
        assertEquals(listOf(opened), router.backstack.drop(1).map { it.controller })
    }
}
