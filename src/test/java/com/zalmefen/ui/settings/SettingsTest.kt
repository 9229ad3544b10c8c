/*
 * Walks the settings lists as a signed-up user. The menu's list must show the paymail and security
 * rows, and the security row must open the two-factor list, whose row starts a setup screen. Back
 * at home, the profile's security row must reach the same two-factor list.
 */
package com.zalmefen.ui.settings

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.tools.SessionHolder
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import com.zalmefen.support.StandInSetting
import com.zalmefen.support.idleUntil
import com.zalmefen.support.launchApp
import com.zalmefen.support.router
import com.zalmefen.support.settle
import com.zalmefen.support.signUpVerified
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's menu and the profile's security row open the settings lists, whose rows open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SettingsTest {
    /**
     * Drops any session held in SessionHolder so it does not carry into the next test.
     */
    @After
    fun tearDown() = SessionHolder.clear()

    /**
     * One backend serves the whole class: it is started before the first test and stopped after
     * the last.
     */
    companion object {
        private val backend = StandInSetting()

        @JvmStatic @BeforeClass
        fun start() = backend.start()

        @JvmStatic @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun menuAndProfileOpenSettingsListsWhoseRowsOpenTheirScreens() {
        signUpVerified(backend.server, "sam@b.example")
        val profileManager = (RuntimeEnvironment.getApplication() as BreadApp).direct.instance<ProfileManager>()
        val activity = launchApp()
        idleUntil { profileManager.getProfile() != null }
        // Re-read on each call, because taps replace the list; when there is no list this gives an
        // empty list. childCount counts only laid-out rows, and the class's tall screen qualifier
        // leaves room for them.
        val rows = {
            activity.findViewById<RecyclerView>(R.id.settings_list)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
        }
        // A row lacking item_title yields the string "null", because toString runs on the null
        // text.
        val titles = { rows().map { it.findViewById<TextView>(R.id.item_title)?.text.toString() } }

        activity.findViewById<View>(R.id.menu_layout).performClick()
        idleUntil { rows().size == 2 }
        assertEquals(listOf("Paymail address", "Security settings"), titles())
        rows()[1].performClick()
        idleUntil { titles() == listOf("Two-factor authentication") }
        rows()[0].performClick()
        settle()
        // The started screen is identified by the class name of the parcelable stored under
        // "extra".
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("SetupTwoFactorAuthScreen", started.getParcelableExtra<Parcelable>("extra")!!.javaClass.simpleName)

        activity.router().popToRoot()
        activity.findViewById<View>(R.id.profile_layout).performClick()
        // Profile rows carry their title in tv_title, not item_title.
        val security = { rows().find { it.findViewById<TextView>(R.id.tv_title)?.text == "Security settings" } }
        idleUntil { security() != null }
        security()!!.performClick()
        idleUntil { titles() == listOf("Two-factor authentication") }
        assertEquals(listOf("Two-factor authentication"), titles())
    }
}
