/*
 * Checks where home's trade and exchange entries lead once the access gate has judged the current
 * profile. Each test sets that profile straight into ProfileManager, with no backend. With no
 * profile the user is sent to registration, and an allowed profile opens the exchange. A KYC
 * restriction shows a verify screen whose button starts KYC, titled differently once KYC2 is
 * declined. A country restriction opens the unavailable screen over home for every buy and sell
 * option.
 */
package com.zalmefen.util

import android.view.View
import android.widget.TextView
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.kyc.ui.KycActivity
import com.pelbenia.network.registration.model.AccessRight
import com.pelbenia.network.registration.model.KycAccessRights
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.AccessRestrictionReason
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.RegistrationActivity
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import com.zalmefen.support.idleUntil
import com.zalmefen.support.router
import com.zalmefen.support.settle
import com.zalmefen.support.launchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Trade from home passes the access gate, which decides where the user lands. */
@RunWith(RobolectricTestRunner::class)
class ExchangeGateTest {

    /**
     * Taken from the application's Kodein container; each test sets the profile the gate judges
     * through it.
     */
    private val profileManager: ProfileManager =
        (RuntimeEnvironment.getApplication() as BreadApp).direct.instance()

    /**
     * Gives one AccessRight to all five rights, so buy, sell and swap are gated alike. The KYC
     * status defaults to approved and can be overridden, as the declined case does.
     */
    private fun profile(swap: AccessRight, status: KycStatus = KycStatus.KYC_APPROVED) = Profile(
        customerId = "c1", email = "a@b.example", country = null, nationality = null,
        kycStatus = status, expressKycStatus = null, ssnStatus = null, kycFailureReason = null,
        limits = null, kycLimits = null, isRegistered = true, hasPendingLimits = null, paymail = null,
        accessRights = KycAccessRights(buyAch = swap, buyCard = swap, sellCard = swap, sellAch = swap, swap = swap)
    )

    @Test
    fun signedOutUserGoesToRegistrationAndAnAllowedOneToExchange() {
        val activity = launchApp()
        // No profile has been set yet, so both entries below meet a signed-out user.
        settle()
        activity.findViewById<View>(R.id.trade_layout).performClick()
        settle()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        // The exchange entry opens a sheet of options; buying by card while signed out also leads
        // to registration.
        activity.findViewById<View>(R.id.exchange_layout).performClick()
        settle()
        activity.findViewById<View>(R.id.btn_buy_card).performClick()
        settle()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        profileManager.setProfile(profile(swap = AccessRight(hasAccess = true, restrictionReason = null)))
        activity.findViewById<View>(R.id.trade_layout).performClick()
        settle()
        assertEquals(ExchangeActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun featureBlockedForKycShowsVerifyScreenThatStartsKycAndADeclinedOneItsTitle() {
        val activity = launchApp()
        val blocked = AccessRight(hasAccess = false, restrictionReason = AccessRestrictionReason.KYC)
        profileManager.setProfile(profile(swap = blocked))
        activity.findViewById<View>(R.id.trade_layout).performClick()
        // Waits for the verify screen's primary button rather than for a fixed settle.
        idleUntil { activity.findViewById<View>(R.id.btn_primary) != null }

        assertEquals(
            activity.getString(com.zalmefen.theme.R.string.Account_VerifyAccountTitle),
            activity.findViewById<TextView>(R.id.tv_title).text.toString()
        )
        activity.findViewById<View>(R.id.btn_primary).performClick()
        settle()
        assertEquals(KycActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        // Removes the verify screen so the next trade tap starts from home.
        activity.router().popCurrentController()
        profileManager.setProfile(profile(swap = blocked, status = KycStatus.KYC2_DECLINED))
        activity.findViewById<View>(R.id.trade_layout).performClick()
        idleUntil { activity.findViewById<View>(R.id.btn_primary) != null }
        // The declined state writes its title to tv_title_small from the common module, not to
        // tv_title.
        val title = activity.findViewById<TextView>(com.pelbenia.common.R.id.tv_title_small)
        assertEquals("Verification unsuccessful", title.text.toString())
        assertTrue(title.isShown)
    }

    /**
     * Each option the gate refuses for the user's country opens the unavailable screen over home.
     * The sheet's closing may come after the push (effects have no set order); an uncaught
     * exception there would end the app.
     */
    @Test
    fun optionsBlockedForCountryShowFeatureUnavailableWithHomeBehind() {
        // Uncaught exceptions on this thread are collected instead of ending the run. The earlier
        // handler is put back before the final check that none arrived.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = launchApp()
        profileManager.setProfile(profile(swap = AccessRight(hasAccess = false, restrictionReason = AccessRestrictionReason.COUNTRY)))
        // Each pass opens the sheet anew, since picking an option closes it.
        listOf(R.id.btn_buy_ach, R.id.btn_buy_card, R.id.btn_sell).forEach { option ->
            activity.findViewById<View>(R.id.exchange_layout).performClick()
            settle()
            activity.findViewById<View>(option).performClick()
            // A back stack of two is home plus the unavailable screen.
            idleUntil { activity.router().backstackSize == 2 }
            assertTrue(activity.findViewById<View>(R.id.tv_subtitle).isShown)
            activity.router().popCurrentController()
            settle()
            // The bottom bar being shown again proves home is back on top.
            assertTrue(activity.findViewById<View>(R.id.layout_bottom_bar).isShown)
        }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
