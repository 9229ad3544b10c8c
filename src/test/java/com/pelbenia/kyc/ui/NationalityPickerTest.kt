/*
 * Drives KycActivity in the EXPRESS flow against the server of a StandInSetting that is started
 * once before all tests in the class and stopped once after them. After a verified sign-up, the
 * test clicks the nationality field and waits for the registration module's country list to load.
 * It then types a search that leaves one row, clicks that row, and reads the name back from the
 * field. Each step waits with idleUntil because loading, filtering and navigation finish only
 * after the triggering call returns.
 */
package com.pelbenia.kyc.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.KycFlow
import com.zalmefen.support.StandInSetting
import com.zalmefen.support.idleUntil
import com.zalmefen.support.signUpVerified
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The KYC nationality field opens the country picker from the app's container and takes its pick. */
@RunWith(RobolectricTestRunner::class)
class NationalityPickerTest {
    companion object {
        private val standIn = StandInSetting()

        @JvmStatic @BeforeClass
        fun start() = standIn.start()

        @JvmStatic @AfterClass
        fun stop() = standIn.stop()
    }

    @Test
    fun nationalityPickerFiltersOnTypedTextAndHandsThePickBack() {
        signUpVerified(standIn.server, "nia@example.org")
        val intent = KycActivity.getDefaultStartIntent(RuntimeEnvironment.getApplication(), KycFlow.EXPRESS)
        val activity = Robolectric.buildActivity(KycActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<View?>(R.id.et_nationality) != null }

        activity.findViewById<View>(R.id.et_nationality).performClick()
        // This is a lambda rather than a value, so the RecyclerView is looked up again on every
        // call; it is null until the picker is showing.
        val list = { activity.findViewById<RecyclerView?>(com.pelbenia.registration.R.id.rv_countries) }
        // Requiring more than one row proves the full list loaded before the search, so the later
        // count of one comes from filtering.
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 1 }
        activity.findViewById<EditText>(com.pelbenia.registration.R.id.et_search).setText("germ")
        idleUntil { list()?.adapter?.itemCount == 1 }
        // The !! holds because a count of exactly one was just observed.
        list()!!.getChildAt(0).performClick()

        // Waits until the nationality field is found again after the picker closes, before its
        // text is read.
        idleUntil { activity.findViewById<View?>(R.id.et_nationality) != null }
        assertEquals("Germany", activity.findViewById<TextView>(R.id.et_nationality).text.toString())
    }
}
