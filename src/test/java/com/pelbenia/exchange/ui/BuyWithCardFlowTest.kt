/*
 * Robolectric tests of the card purchase screens over one scripted ExchangeTestServer started for
 * the class. The first test types amounts into the buy screen and follows Continue into the order
 * preview through the NavHostFragment. The second opens order ex1's details directly and checks
 * its split fees. Each step polls with waitUntil, because loading and navigation complete on the
 * main looper and the server's threads.
 */
package com.pelbenia.exchange.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.card
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The buy screen as the app opens it (ExchangeActivity, the app's container): it loads the
 * instruments, currencies and a quote, converts a typed fiat amount at the quote's rate, names the
 * minimum once it is missed, and Continue opens the order preview with the fees the quote implies.
 */
@RunWith(RobolectricTestRunner::class)
class BuyWithCardFlowTest {
    companion object {
        /**
         * Started before the app is created: the app builds its HTTP client, which reads the
         * routing setting, as it starts.
         */
        private lateinit var server: ExchangeTestServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("standin.wallet.balances", "btc=0.5")
            // The quote has a rate of 0.00002 BTC per USD, a card fee of 2 %, and a fixed_rate of
            // 1 under fixed_rate_threshold 10. It also has a network fee of 0.00003 BTC, a minimum
            // of 20 USD and a maximum of 5000. With expires_at at the Long maximum, the quote
            // never expires during a test.
            server = ExchangeTestServer { _, path ->
                when (path) {
                    "v2/payment-instruments" -> 200 to """{"payment_instruments":[${card("c1", "4242")}]}"""
                    "supported-currencies" -> 200 to """{"supported_currencies":["btc"],"ach_supported_currencies":["btc"]}"""
                    "v2/exchange/ex1" -> 200 to """{"order_id":"ex1","status":"COMPLETE","timestamp":0,"rate":0.00002,"type":"BUY_CARD",
                        "source":{"currency":"USD","currency_amount":175,"usd_amount":175,"usd_fee":9.13,"payment_instrument":${card("c1", "4242")}},
                        "destination":{"currency":"btc","currency_amount":0.0033176,"usd_fee":2.15,"transaction_id":"tx1"}}"""
                    "quote" -> 200 to """{"quote_id":"q1","type":"BUY_CARD","exchange_rate":0.00002,
                        "from_fee_currency":{"fee_currency":"USD","rate":1,"fixed_rate":1,"fixed_rate_threshold":10,"deposit_rate":1},
                        "to_fee_currency":{"fee_currency":"btc","rate":1,"deposit_rate":0.00002},"to_fee":0.00003,
                        "buy_card_fees_percent":2.0,"minimum_value_usd":20,"maximum_value_usd":5000,"current_limits":[],
                        "expires_at":${Long.MAX_VALUE}}"""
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
    fun typedFiatIsConvertedAndContinueOpensThePreview() {
        val intent = ExchangeActivity.getStartIntent(
            RuntimeEnvironment.getApplication(),
            ExchangeActivity.StartDestinations.Buy.Default(BuyScreenType.BUY_WITH_CARD)
        )
        val activity: FragmentActivity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        // Waits for the buy content to show before touching its fields.
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }

        val fiat = activity.findViewById<EditText>(R.id.et_fiat_amount)
        fiat.requestFocus()
        // 10 is below the 20 USD minimum, yet Continue still enables; the limit message appears
        // only after the click.
        fiat.setText("10")
        waitUntil { activity.findViewById<View>(R.id.btn_continue).isEnabled }
        activity.findViewById<View>(R.id.btn_continue).performClick()
        waitUntil { activity.findViewById<View>(R.id.tv_limit_exceeded).isShown }
        assertEquals("The amount is below the minimum of 20.00 USD.", activity.findViewById<TextView>(R.id.tv_limit_exceeded).text.toString())
        fiat.requestFocus()
        fiat.setText("100")
        val crypto = activity.findViewById<EditText>(R.id.et_crypto_amount)
        // 100 USD at 0.00002 BTC per USD.
        waitUntil { crypto.text.toString() == "0.002" }
        // Waits again so that the click below acts on the 100 amount.
        waitUntil { activity.findViewById<View>(R.id.btn_continue).isEnabled }

        activity.findViewById<View>(R.id.btn_continue).performClick()
        // The preview is found as the primary navigation fragment of the nav host's child manager;
        // the wait lets the navigation finish.
        val host = activity.supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is OrderPreviewFragment }
        val preview = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The preview fills its fields asynchronously, so the test waits for the total before
        // reading the fees.
        waitUntil { preview.findViewById<TextView>(R.id.tv_total_amount).text.isNotEmpty() }
        // Network fee 0.00003 BTC / 0.00002 = 1.50 USD; card fee 2 %: 100 * 1.02 + 1.50 = 103.50.
        assertEquals("$1.50", preview.findViewById<TextView>(R.id.tv_network_fee_value).text.toString())
        // Only the prefix is checked, so "$103.50" passes, and the message shows the actual text
        // on failure. 100 is above the fixed_rate_threshold of 10, so no fixed 1 is added.
        assertTrue(preview.findViewById<TextView>(R.id.tv_total_amount).text.toString(), preview.findViewById<TextView>(R.id.tv_total_amount).text.startsWith("$103.5"))
        // A card order shows no ACH controls.
        assertTrue(listOf(R.id.tv_ach_fee_title, R.id.segment_ach_instant, R.id.view_ach_payment).none { preview.findViewById<View>(it).isShown })
    }

    @Test
    fun purchaseDetailsShowEachFeeOfACardOrderApart() {
        val intent = ExchangeActivity.getStartIntent(RuntimeEnvironment.getApplication(), ExchangeActivity.StartDestinations.Buy.Details("ex1", false))
        // Details("ex1", false) opens the stored order ex1 instead of the buy screen.
        val activity: FragmentActivity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // The whole fee 9.13 less the network fee 2.15 is the card fee.
        assertEquals(listOf("$6.98", "$2.15", "$175.00"), listOf(text(R.id.tv_credit_fee_amount), text(R.id.tv_network_fee_amount), text(R.id.tv_total_amount)))
        assertTrue(activity.findViewById<View>(R.id.tv_credit_fee_amount).isShown)
        // Neither ACH fee title is shown for this BUY_CARD order.
        assertTrue(listOf(R.id.tv_ach_fee_title, R.id.tv_instant_ach_fee_title).none { activity.findViewById<View>(it).isShown })
    }
}
