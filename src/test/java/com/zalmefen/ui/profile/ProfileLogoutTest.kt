/*
 * Checks the profile screen opened from home for a signed-up, verified account, using one backend
 * for the whole class. signUpVerified creates the account and the session before the launch.
 * openProfileRow then waits for the profile, opens it and returns the activity together with the
 * row that has the requested title. One test logs out and checks that the session ended both in
 * the app and on the server. The other test turns Robolectric's connectivity off and back on to
 * check that payment methods open only while online. The session is cleared after each test.
 */
package com.zalmefen.ui.profile

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.tools.SessionHolder
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import com.zalmefen.support.idleUntil
import com.zalmefen.support.launchApp
import com.zalmefen.support.signUpVerified
import okhttp3.OkHttpClient
import okhttp3.Request
import com.zalmefen.support.StandInSetting
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Profile opens from home for a confirmed account, and logging out ends the session at the server.
 * Its payment methods pass the profile's gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProfileLogoutTest {
    @After
    fun tearDown() = SessionHolder.clear()

    companion object {
        private val backend = StandInSetting()

        @JvmStatic @BeforeClass
        fun start() = backend.start()

        @JvmStatic @AfterClass
        fun stop() = backend.stop()
    }

    /**
     * This is the ProfileManager from BreadApp's container, the same instance the app uses, so
     * waiting on it tracks what the screen will show.
     */
    private val profileManager = (RuntimeEnvironment.getApplication() as BreadApp).direct.instance<ProfileManager>()

    /** Starts the app, opens the profile once it has loaded, and finds the row titled [title]. */
    private fun openProfileRow(title: Int) = launchApp().let { activity ->
        idleUntil { profileManager.getProfile() != null }
        activity.findViewById<View>(R.id.profile_layout).performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.settings_list) }
        // The list is looked up again on each call because it only exists after navigation; a
        // non-zero item count means rows are bound.
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        // Rows are searched among the child views, and first() throws if none has the title. The
        // tall h1600dp screen gives the list room to lay out every row, since a RecyclerView keeps
        // views only for rows on screen.
        activity to (0 until list().childCount).map { list().getChildAt(it) }.first {
            it.findViewById<TextView>(R.id.tv_title).text == activity.getString(title)
        }
    }

    @Test
    fun logoutSignsOutAtTheServerAndReturnsHome() {
        // The session key is kept so the test can check afterwards that the server rejects it.
        val key = signUpVerified(backend.server, "pat@b.example")
        val (activity, logout) = openProfileRow(com.zalmefen.theme.R.string.Account_Logout)
        assertEquals("pat@b.example", activity.findViewById<TextView>(R.id.tv_profile_name).text.toString())

        logout.performClick()
        // The test waits both for the default session and for the profile list to leave the
        // screen.
        idleUntil { SessionHolder.getSession().isDefaultSession && activity.findViewById<View>(R.id.settings_list) == null }

        assertTrue(SessionHolder.getSession().isDefaultSession)
        assertEquals(null, profileManager.getProfile())
        assertTrue(activity.findViewById<View>(R.id.layout_bottom_bar).isShown)
        val oldSession = Request.Builder().url("${backend.server.baseUrl}/api.wallet.example/service/wallet/auth/v5/profile")
            .header("Authorization", key).build()
        // A 401 for the old key shows that the server ended the session, not just the app.
        assertEquals(401, OkHttpClient().newCall(oldSession).execute().use { it.code })
    }

    @Test
    fun paymentMethodsOpenOnlyWhileOnline() {
        signUpVerified(backend.server, "sam@b.example")
        // Card buys, and with them the payment methods row, need an express check at least.
        backend.server.accounts.accounts.getValue("sam@b.example").expressStatus = "COMPLETED"
        val (activity, paymentMethods) = openProfileRow(com.zalmefen.theme.R.string.Buy_PaymentMethods)

        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // The current network is saved so it can be restored after the offline step.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // A null active network makes the app see the device as offline.
        connectivity.setActiveNetworkInfo(null)
        paymentMethods.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Offline, the row shows a dialog and starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        ShadowDialog.getLatestDialog().dismiss()

        connectivity.setActiveNetworkInfo(network)
        paymentMethods.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Once the network is back, the same row opens ExchangeActivity for a result.
        assertEquals(ExchangeActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
