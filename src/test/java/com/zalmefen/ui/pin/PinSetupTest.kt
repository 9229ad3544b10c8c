/*
 * Drives the first-run PIN setup on MainActivity through the on-screen keyboard. The backend is
 * started when the test instance is created, and its address is put in the routing property before
 * the activity is built; both are cleared after the test. type() presses keys by their label and
 * settles after each one. The test enters a mismatched pair, then a matching pair, waits for the
 * stored phrase and the dialog, checks the stored credentials, and checks that Home is the only
 * controller after the dialog closes.
 */
package com.zalmefen.ui.pin

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blockset.walletkit.Key
import com.zalmefen.R
import com.zalmefen.legacy.presenter.customviews.BRKeyboard
import com.zalmefen.support.idleUntil
import com.zalmefen.support.router
import com.zalmefen.support.settle
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.MainActivity
import com.zalmefen.ui.home.HomeController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting

/**
 * A first start: no PIN yet, so the PIN set-up shows. A PIN counts only when typed the same
 * twice; then it is stored, the wallet's keys are made, and home follows the PIN-set message.
 */
@RunWith(RobolectricTestRunner::class)
class PinSetupTest {
    /**
     * A property initializer runs when the instance is made, before the test method starts the
     * activity that builds the HTTP clients.
     */
    private val backend = StandInBackend.start().also { System.setProperty(StandInRouting.PROPERTY, it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(StandInRouting.PROPERTY)
    }

    @Test
    fun firstStartStoresTheConfirmedPinAndCreatesTheWalletKeys() {
        val user = BrdUserManager(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no PIN stored, the PIN input is the only controller on the stack; single() fails
        // otherwise.
        assertTrue(activity.router().backstack.single().controller is InputPinController)
        val keyboard = activity.findViewById<BRKeyboard>(R.id.brkeyboard)
        // Each digit is matched to the keyboard key whose text equals it; first() throws if no key
        // shows that digit.
        fun type(pin: String) = pin.forEach { digit ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as TextView }
                .first { it.text == digit.toString() }.performClick()
            // Settling after every key lets the input handle one digit before the next is pressed.
            settle()
        }

        // A confirmation that differs starts over and stores nothing.
        type("111111")
        type("222222")
        assertFalse(user.hasPinCode())

        type("147258")
        type("147258")
        // The phrase and the dialog arrive after background work, so the test waits for both.
        idleUntil { user.getPhrase() != null && ShadowDialog.getLatestDialog() != null }

        // The stored PIN is checked by verifying it, and a PIN that differs in its last digit must
        // fail.
        assertTrue(user.isPinCode("147258") && !user.isPinCode("147259"))
        // Only a salted hash of the PIN is kept.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userManager", Context.MODE_PRIVATE).all.values.any { "147258" in it.toString() })
        val words = String(user.getPhrase()!!).split(" ")
        // The phrase has twelve words, each made only of lowercase letters.
        assertEquals(12, words.size)
        assertTrue(words.all { it.matches(Regex("[a-z]+")) })
        // authKey must parse as a private key; orNull() gives null if parsing failed.
        assertNotNull(Key.createFromPrivateKeyString(user.authKey!!).orNull())
        assertTrue(user.getXPubFromAccount("bsv")!!.startsWith("xpub"))

        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        settle()
        // Closing the dialog replaces the stack with Home alone.
        assertTrue(activity.router().backstack.single().controller is HomeController)
    }
}
