/*
 * Opens KycActivity on its limits screen under Robolectric and reads each limit card's visibility
 * and progress bar. KycTestApp is the application, so the screens resolve their API and session
 * use case from its container. An approved profile is checked on the weekly view, then on the
 * second segment, then through the increase-limits link. A second activity gets an express
 * profile: StandInAccounts builds it from an Account with one card buy, and it is serialised to
 * JSON and parsed back with the app's Moshi. That case checks that lifetime limits replace the
 * period picker.
 */
package com.pelbenia.kyc

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.KycActivity
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.registration.model.ExchangeLimit
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.registration.type.KycStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.Order
import stubs.backend.StandInAccounts
import stubs.backend.StandInServer
import java.math.BigDecimal

/**
 * The container the KYC screens resolve from, as the app's would be for them.
 */
class KycTestApp : Application(), KodeinAware {
    /**
     * KycApi is a singleton over one KycServer, so every screen talks to the same MockWebServer.
     * The use case is a provider, built anew around that KycApi on each lookup.
     */
    override val kodein = Kodein {
        bind<KycApi>() with singleton { KycServer().kycApi }
        bind<GetGarsavexSessionForKycUseCase>() with provider { GetGarsavexSessionForKycUseCase(instance()) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = KycTestApp::class)
class LimitsScreenTest {

    /**
     * Limit and remaining become BigDecimal amounts; the last flag is always false here.
     */
    private fun limit(type: ExchangeType, interval: ExchangeLimitInterval, limit: Int, remaining: Int) =
        ExchangeLimit(type, interval, BigDecimal(limit), BigDecimal(remaining), false)

    private fun open(profile: Profile): KycActivity {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(KycActivity::class.java, KycActivity.getStartIntentForLimits(context, profile)).setup().get()
        // Runs what the screens posted to the main looper, so views hold their bound values before
        // the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Pairs the card's visibility with the progress of the bar inside its limit view, so one
     * assert covers both.
     */
    private fun KycActivity.card(cardId: Int, limitViewId: Int): Pair<Boolean, Int> =
        findViewById<View>(cardId).isVisible to findViewById<View>(limitViewId)
            .findViewById<LinearProgressIndicator>(com.pelbenia.kyc.R.id.progress_bar).progress

    @Test
    fun showsThePeriodPickedAndLifetimeForExpress() {
        val approved = open(com.pelbenia.kyc.profile(KycStatus.KYC_APPROVED, limits = listOf(
            limit(ExchangeType.BUY_CARD, ExchangeLimitInterval.WEEKLY, 1000, 250),
            limit(ExchangeType.BUY_CARD, ExchangeLimitInterval.MONTHLY, 4000, 4000),
            limit(ExchangeType.SWAP, ExchangeLimitInterval.WEEKLY, 500, 100),
        )))
        // Weekly card buy: a 1000 limit with 250 remaining means 750 used, so progress is 750 /
        // 1000 = 75.
        assertEquals(true to 75, approved.card(com.pelbenia.kyc.R.id.cv_buy_card, com.pelbenia.kyc.R.id.lv_buy_card))
        // Weekly swap: a 500 limit with 100 remaining means 400 used, so progress is 400 / 500 =
        // 80.
        assertEquals(true to 80, approved.card(com.pelbenia.kyc.R.id.cv_swap, com.pelbenia.kyc.R.id.lv_swap))
        // The profile gives no limit for selling by ACH, and that card is hidden.
        assertFalse(approved.findViewById<View>(com.pelbenia.kyc.R.id.cv_sell_ach).isVisible)

        // The second segment shows the monthly entries. The card buy has 4000 remaining of 4000,
        // so its progress is 0. Swap has only a weekly entry, so its card disappears.
        approved.findViewById<View>(com.pelbenia.common.R.id.segment_2).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true to 0, approved.card(com.pelbenia.kyc.R.id.cv_buy_card, com.pelbenia.kyc.R.id.lv_buy_card))
        assertFalse(approved.findViewById<View>(com.pelbenia.kyc.R.id.cv_swap).isVisible)

        // Approved users raise their limits on the web.
        approved.findViewById<View>(com.pelbenia.kyc.R.id.tv_increase_limits).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The browser intent is read from the activity's queue of started intents, so the click
        // must have started exactly this view intent.
        val browser = shadowOf(approved).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://app.example/limits", browser.action to browser.dataString)

        // An express profile as the stand-in backend answers it, after a 1000 USD card buy.
        val account = Account("ex@b.example", ByteArray(0), "", "c-2").apply {
            emailVerified = true
            info = mapOf("country" to "US", "nationality" to "US")
            expressStatus = "COMPLETED"
            orders += Order("o-1", "BUY_CARD", BigDecimal(1000), System.currentTimeMillis(), mutableMapOf())
        }
        // The callback given to StandInAccounts does nothing; the profile it builds is serialised
        // as the backend would send it.
        val answer = StandInServer.toJson(StandInAccounts { _, _, _ -> }.profile(account))
        // Parsed back with the app's Moshi, so the screen receives the profile as the network
        // layer would decode it.
        val express = open(NetworkModule.provideMoshi().adapter(Profile::class.java).fromJson(answer)!!)
        // Express profiles hide the period picker and show a lifetime label instead.
        assertFalse(express.findViewById<View>(com.pelbenia.kyc.R.id.segmented_control).isVisible)
        assertTrue(express.findViewById<View>(com.pelbenia.kyc.R.id.tv_lifetime_limit_buy).isVisible)
        // 1000 of the lifetime 10000, not of the weekly 2500.
        assertEquals(true to 10, express.card(com.pelbenia.kyc.R.id.cv_buy_card, com.pelbenia.kyc.R.id.lv_buy_card))
        // For express profiles the card-buy row's label reads the combined card and ACH string.
        assertEquals(
            express.getString(com.zalmefen.theme.R.string.Account_Limits_BuyWithCardAndACH),
            express.findViewById<View>(com.pelbenia.kyc.R.id.lv_buy_card).findViewById<TextView>(com.pelbenia.kyc.R.id.tv_limit_type).text.toString(),
        )
    }
}
