package com.pelbenia.exchange.ui

import android.content.pm.PackageManager
import android.view.View
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.plaid.internal.link.LinkActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Funding with a bank account that is not linked yet: the tap on the payment method fetches a
 * link token and starts the real Plaid Link SDK's activity for its result.
 */
@RunWith(RobolectricTestRunner::class)
class BuyWithBankFlowTest {
    companion object {
        /** Started before the app is created, which builds its HTTP client as it starts. */
        private lateinit var server: ExchangeTestServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ExchangeTestServer { _, path ->
                when (path) {
                    "v2/payment-instruments" -> 200 to """{"payment_instruments":[]}"""
                    "supported-currencies" -> 200 to """{"supported_currencies":["btc"],"ach_supported_currencies":["btc"]}"""
                    "quote" -> 200 to """{"quote_id":"q1","type":"BUY_ACH","exchange_rate":0.00002,
                        "from_fee_currency":{"fee_currency":"USD","rate":1,"deposit_rate":1},
                        "to_fee_currency":{"fee_currency":"btc","rate":1,"deposit_rate":0.00002},"to_fee":0.00003,
                        "buy_ach_fees":{"ach_fee_fixed_usd":0,"ach_fee_percentage":1.0},
                        "minimum_value_usd":20,"maximum_value_usd":5000,"current_limits":[],"expires_at":${Long.MAX_VALUE}}"""
                    "plaid-link-token" -> 200 to """{"link_token":"link-sandbox-1"}"""
                    else -> 404 to "{}"
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @Test
    fun linkBankAccountStartsPlaidLink() {
        val app = RuntimeEnvironment.getApplication()
        // Link runs in portrait only and checks that the device has it, as phones do.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true)
        val intent = ExchangeActivity.getStartIntent(app, ExchangeActivity.StartDestinations.Buy.Default(BuyScreenType.FUND_WITH_ACH))
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.view_select_payment_method).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(LinkActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
