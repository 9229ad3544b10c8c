package com.pelbenia.exchange.ui.features.sell

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract
import com.pelbenia.exchange.ui.features.sell.input.SellInputFragment
import com.zalmefen.support.idleUntil
import com.zalmefen.support.signUpVerified
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import stubs.backend.StandInServer
import java.math.BigDecimal

/**
 * A sell as the app runs it: the exchange screen opened on sell, the app's own container and
 * network against the stand-in backend, a btc wallet and a saved debit card.
 */
@RunWith(RobolectricTestRunner::class)
class SellFromAppStartTest {
    companion object {
        private lateinit var backend: StandInServer

        /** Before the app is created, which builds its network clients and wallet core at start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StandInBackend.start()
            System.setProperty(StandInRouting.PROPERTY, backend.baseUrl)
            System.setProperty("standin.wallet.balances", "btc=1")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty(StandInRouting.PROPERTY)
            System.clearProperty("standin.wallet.balances")
            backend.stop()
        }
    }

    @Test
    fun sellInputLoadsTheQuoteAndContinuesToThePreview() {
        signUpVerified(backend, "seller@example.org")
        backend.accounts.accounts.getValue("seller@example.org").apply {
            expressStatus = "COMPLETED"
            instruments += mutableMapOf<String, Any?>(
                "type" to "card", "id" to "card_1", "used_on_buy" to true, "fingerprint" to "fp1", "expiry_month" to 12,
                "expiry_year" to 2035, "scheme" to "visa", "card_type" to "DEBIT", "last4" to "4242", "payment_method_status" to "active",
            )
        }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ExchangeActivity::class.java,
            ExchangeActivity.getStartIntent(app, ExchangeActivity.StartDestinations.Sell.Default("btc", SellScreenType.WITHDRAW_CARD)),
        ).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment).navController
        val fragment = { (activity.supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment }

        idleUntil { (fragment() as? SellInputFragment)?.viewModel?.currentState is SellInputContract.State.Loaded }
        val sell = fragment() as SellInputFragment
        val loaded = sell.viewModel.currentState as SellInputContract.State.Loaded
        assertEquals("card_1", loaded.selectedPaymentMethod?.id)
        val rate = activity.findViewById<TextView>(R.id.tv_rate_value).text.toString()
        assertTrue(rate, rate.startsWith("1 btc = ", ignoreCase = true))

        sell.viewModel.setEvent(SellInputContract.Event.CryptoAmountChange(BigDecimal("0.005")))
        idleUntil { activity.findViewById<View>(R.id.btn_continue).isEnabled }
        activity.findViewById<View>(R.id.btn_continue).performClick()
        idleUntil { navController.currentDestination?.id == R.id.fragmentWithdrawalPreview }
        assertEquals(R.id.fragmentWithdrawalPreview, navController.currentDestination?.id)
    }
}
