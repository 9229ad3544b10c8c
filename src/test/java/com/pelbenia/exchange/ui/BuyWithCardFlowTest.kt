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
 * instruments, currencies and a quote, converts a typed fiat amount at the quote's rate, and
 * Continue opens the order preview with the fees the quote implies.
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
            server = ExchangeTestServer { _, path ->
                when (path) {
                    "v2/payment-instruments" -> 200 to """{"payment_instruments":[${card("c1", "4242")}]}"""
                    "supported-currencies" -> 200 to """{"supported_currencies":["btc"],"ach_supported_currencies":["btc"]}"""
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
        waitUntil { activity.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }

        val fiat = activity.findViewById<EditText>(R.id.et_fiat_amount)
        fiat.requestFocus()
        fiat.setText("100")
        val crypto = activity.findViewById<EditText>(R.id.et_crypto_amount)
        // 100 USD at 0.00002 BTC per USD.
        waitUntil { crypto.text.toString() == "0.002" }
        waitUntil { activity.findViewById<View>(R.id.btn_continue).isEnabled }

        activity.findViewById<View>(R.id.btn_continue).performClick()
        val host = activity.supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is OrderPreviewFragment }
        val preview = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil { preview.findViewById<TextView>(R.id.tv_total_amount).text.isNotEmpty() }
        // Network fee 0.00003 BTC / 0.00002 = 1.50 USD; card fee 2 %: 100 * 1.02 + 1.50 = 103.50.
        assertEquals("$1.50", preview.findViewById<TextView>(R.id.tv_network_fee_value).text.toString())
        assertTrue(preview.findViewById<TextView>(R.id.tv_total_amount).text.toString(), preview.findViewById<TextView>(R.id.tv_total_amount).text.startsWith("$103.5"))
    }
}
