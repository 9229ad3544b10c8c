/*
 * Drives the paymail screen from the menu as a signed-up user whose preferences already hold a BSV
 * xpub and an auth key. A name containing a refused word must end in the app's own toast. An
 * accepted name must be stored on the backend account with the paymail domain appended, and the
 * input must give way to the paymail card. That card must be gone once the toolbar's back button
 * returns to the menu.
 */
package com.zalmefen.ui.settings.paymail

import android.content.Context
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.platform.tools.SessionHolder
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import com.zalmefen.support.StandInSetting
import com.zalmefen.support.idleUntil
import com.zalmefen.support.launchApp
import com.zalmefen.support.signUpVerified
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Menu -> Paymail: a paymail is created at the server with the wallet's BSV xpub and a signed
 * request, then shown; a name the server refuses for its words is not.
 */
@RunWith(RobolectricTestRunner::class)
class PaymailTest {

    @After
    fun tearDown() = SessionHolder.clear()

    companion object {
        private val backend = StandInSetting()

        @JvmStatic @BeforeClass
        fun start() = backend.start()

        @JvmStatic @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun createsThePaymailAtTheServerAndShowsIt() {
        val app = RuntimeEnvironment.getApplication() as BreadApp
        // Seeded before launch. The backend's paymail route answers 400 when the xpub is blank, or
        // when the Signature header is shorter than 8 bytes or does not start with 0x30.
        app.getSharedPreferences("userManager", Context.MODE_PRIVATE).edit()
            .putString("xpub_bsv", "xpub6CUGRUonZSQ4TWtTMmzXdrXDtypWKiKrhko4egpiMZbpiaQL2jkwSB1icqYh2cfDfVxdx4df189oLKnC5fSwqPfgyP3hooxujYzAu3fDVmz")
            .putString("authKey", Base64.encodeToString("1f".repeat(32).toByteArray(), Base64.NO_WRAP))
            .apply()
        signUpVerified(backend.server, "pam@b.example")
        val profileManager = app.direct.instance<ProfileManager>()
        val activity = launchApp()
        idleUntil { profileManager.getProfile() != null }

        activity.findViewById<View>(R.id.menu_layout).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.settings_list)?.childCount == 2 }
        // The first of the menu's two rows is the paymail one.
        activity.findViewById<RecyclerView>(R.id.settings_list).getChildAt(0).performClick()
        idleUntil { activity.findViewById<View>(R.id.etv_paymail) != null }
        // A name with a word the server refuses gets the app's own message.
        activity.findViewById<EditText>(R.id.etv_paymail).setText("crapcoin")
        // "crapcoin" is refused because it contains "crap", one of the backend's barred words.
        activity.findViewById<View>(R.id.btn_continue).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(com.zalmefen.theme.R.string.PaymailAddress_InappropriateWordsMessage), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etv_paymail).setText("alice")
        activity.findViewById<View>(R.id.btn_continue).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.tv_paymail)?.text?.isNotEmpty() == true }

        // The name was sent without '@', so the backend stored it lower-cased with
        // @paymail.example appended.
        assertEquals("alice@paymail.example", backend.server.accounts.accounts.getValue("pam@b.example").paymail)
        // With a paymail set, the screen shows the card and hides the text input.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardPaymail).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ti_paymail).visibility)
        // The toolbar's back button shows and leaves for the menu.
        activity.findViewById<View>(com.pelbenia.common.R.id.btn_back).apply { assertTrue(isShown) }.performClick()
        // Back lands on the settings list, where no tv_paymail view remains.
        idleUntil { activity.findViewById<View>(R.id.settings_list) != null }
        assertEquals(null, activity.findViewById<View>(R.id.tv_paymail))
    }
}
