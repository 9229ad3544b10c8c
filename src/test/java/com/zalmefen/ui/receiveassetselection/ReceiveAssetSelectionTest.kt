/*
 * Checks the receive flow's asset picker on the launched app. A system property with three wallet
 * balances is set before any test runs and cleared after all of them.
 * ReceiveAssetSelectionController is pushed above home. The test waits for the list, narrows it
 * with search, opens one asset's dialog, and leaves the picker with the toolbar back button.
 */
package com.zalmefen.ui.receiveassetselection

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.RouterTransaction
import com.zalmefen.support.idleUntil
import com.zalmefen.support.launchApp
import com.zalmefen.support.router
import com.zalmefen.support.settle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Receiving starts by picking one of the wallets the user has, narrowed by search. */
@RunWith(RobolectricTestRunner::class)
class ReceiveAssetSelectionTest {

    companion object {
        @JvmStatic @BeforeClass
        fun seedWallets() { System.setProperty("standin.wallet.balances", "btc=1,eth=2,xrp=30") }

        @JvmStatic @AfterClass
        fun clear() { System.clearProperty("standin.wallet.balances") }
    }

    @Test
    fun listsEnabledWalletsFiltersBySearchAndOpensTheAddress() {
        val activity = launchApp()
        activity.router().pushController(RouterTransaction.with(ReceiveAssetSelectionController()))
        val list = { activity.findViewById<RecyclerView>(com.pelbenia.exchange.R.id.rv_assets) }
        // The assets load asynchronously, so the test waits for all three rows.
        idleUntil { (list()?.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, list().adapter?.itemCount)

        activity.findViewById<EditText>(com.pelbenia.exchange.R.id.et_search).setText("ethe")
        settle()
        // Typing "ethe" into search narrows the three rows down to one.
        assertEquals(1, list().adapter?.itemCount)

        list().getChildAt(0).performClick()
        // Tapping the remaining row opens a dialog, which may appear after some background work.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)

        // The picker's toolbar shows a back button that leaves it.
        ShadowDialog.getLatestDialog().dismiss()
        // The back button must be shown before it is clicked.
        activity.findViewById<View>(com.pelbenia.common.R.id.btn_back).apply { assertEquals(true, isShown) }.performClick()
        settle()
        // Going back removes the picker, leaving only home on the stack.
        assertEquals(1, activity.router().backstackSize)
    }
}
