/*
 * Robolectric flow tests that start ExchangeActivity against one scripted ExchangeTestServer
 * shared by the class. The server lambda reads the mutable instruments string on every request.
 * Each test therefore sets it before launching the activity, choosing the unlinked or linked
 * state. Each test waits for the content view, then drives clicks and text, waiting for each
 * resulting view.
 */
package com.pelbenia.exchange.ui

import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.plaid.internal.link.LinkActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Funding with a bank account: one not linked yet starts the real Plaid Link SDK's activity for a
 * link token; a linked one is previewed with the rate and each ACH fee, and its instant order's
 * details name no fee they have no amount for.
 */
@RunWith(RobolectricTestRunner::class)
class BuyWithBankFlowTest {
    companion object {
        /** Started before the app is created, which builds its HTTP client as it starts. */
        private lateinit var server: ExchangeTestServer

        /** The instruments the server lists: none until a test links a bank. */
        private var instruments = ""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Gives the wallet a balance of 0.5 BTC through this property, which is cleared after
            // the class.
            System.setProperty("standin.wallet.balances", "btc=0.5")
            // Routing uses only the path and ignores the method; any other path gets a 404 with an
            // empty object.
            server = ExchangeTestServer { _, path ->
                when (path) {
                    "v2/payment-instruments" -> 200 to """{"payment_instruments":[$instruments]}"""
                    "supported-currencies" -> 200 to """{"supported_currencies":["btc"],"ach_supported_currencies":["btc"]}"""
                    "quote" -> 200 to """{"quote_id":"q1","type":"BUY_ACH","exchange_rate":0.00002,
                        "from_fee_currency":{"fee_currency":"USD","rate":1,"deposit_rate":1},
                        "to_fee_currency":{"fee_currency":"btc","rate":1,"deposit_rate":0.00002},"to_fee":0.00003,
                        "buy_ach_fees":{"ach_fee_fixed_usd":0.5,"ach_fee_percentage":1.5},
                        "instant_ach_fees":{"fee_percentage":2.0,"limit_in_to_currency":1,"limit_usd":50000},
                        "minimum_value_usd":20,"maximum_value_usd":5000,"current_limits":[],"expires_at":${Long.MAX_VALUE}}"""
                    "plaid-link-token" -> 200 to """{"link_token":"link-sandbox-1"}"""
                    "v2/exchange/ex2" -> 200 to """{"order_id":"ex2","status":"PENDING","timestamp":0,"rate":0.00002,"type":"BUY_ACH",
                        "source":{"currency":"USD","currency_amount":105.53,"usd_amount":105.53,"usd_fee":5.53},
                        "destination":null,"instant_destination":{"currency":"btc","currency_amount":0.002,"usd_fee":1.5}}"""
                    else -> 404 to "{}"
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("standin.wallet.balances")
        }
    }

    @Test
    fun linkBankAccountStartsPlaidLink() {
        // With no instruments listed, the selector offers to link a bank.
        instruments = ""
        val app = RuntimeEnvironment.getApplication()
        // Link runs in portrait only and checks that the device has it, as phones do.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true)
        val intent = ExchangeActivity.getStartIntent(app, ExchangeActivity.StartDestinations.Buy.Default(BuyScreenType.FUND_WITH_ACH))
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }

        // The click fetches a link token from the server before Link is started for a result, so
        // the wait covers that round trip.
        activity.findViewById<View>(R.id.view_select_payment_method).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(LinkActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun linkedBankPreviewShowsTheRateAndEachAchFee() {
        // Set before launch because the instruments are loaded when the screen starts.
        instruments = """{"type":"bank_account","id":"b1","account_name":"Everyday Checking","last4":"6184","status":"OK"}"""
        val intent = ExchangeActivity.getStartIntent(RuntimeEnvironment.getApplication(), ExchangeActivity.StartDestinations.Buy.Default(BuyScreenType.FUND_WITH_ACH))
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        val bankRow = activity.findViewById<View>(R.id.view_select_payment_method).findViewById<TextView>(R.id.tv_payment_instrument)
        waitUntil { bankRow.text.startsWith("Everyday Checking") }
        assertEquals("Everyday Checking - **6184", bankRow.text.toString())
        activity.findViewById<EditText>(R.id.et_fiat_amount).apply { requestFocus() }.setText("100")
        waitUntil { activity.findViewById<View>(R.id.btn_continue).isEnabled }
        activity.findViewById<View>(R.id.btn_continue).performClick()
        // The order preview is recognised by its instant segment being shown.
        waitUntil { activity.findViewById<View>(R.id.segment_ach_instant)?.isShown == true }
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // 100 USD at 0.00002 BTC per USD; ACH fee 1.5 % and 0.50; network fee 1.50. Instant adds 2 % to the 101.50: 2.03.
        assertEquals(listOf("1 BTC = $50,000.00", "$2.00", "Everyday Checking - **6184"), listOf(text(R.id.tv_rate_value), text(R.id.tv_ach_fee_value), text(R.id.tv_payment_method)))
        // The instant fee row stays hidden until instant is chosen.
        assertFalse(activity.findViewById<View>(R.id.tv_ach_instant_fee_title).isShown)
        activity.findViewById<View>(R.id.segment_ach_instant).performClick()
        waitUntil { activity.findViewById<View>(R.id.tv_ach_instant_fee_value).isShown }
        // The ACH fee stays at 2.00, which is 1.5 % of 100 plus 0.50. The total is 100 + 2.00 +
        // 2.03 + 1.50 network fee = 105.53.
        assertEquals(listOf("$2.00", "$2.03", "$105.53"), listOf(text(R.id.tv_ach_fee_value), text(R.id.tv_ach_instant_fee_value), text(R.id.tv_total_amount)))
    }

    @Test
    fun instantPurchaseDetailsShowNoFeeTitleWithoutItsAmount() {
        val intent = ExchangeActivity.getStartIntent(RuntimeEnvironment.getApplication(), ExchangeActivity.StartDestinations.Buy.Details("ex2", true))
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        // The order JSON has no separate amount for an instant ACH fee, so its title stays hidden.
        assertFalse(activity.findViewById<View>(R.id.tv_instant_ach_fee_title).isShown)
    }
}
