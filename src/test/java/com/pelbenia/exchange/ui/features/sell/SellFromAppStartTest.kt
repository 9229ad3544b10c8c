/*
 * Runs a card sell and a Plaid bank link end to end inside Robolectric, with the app's own
 * container and network. The companion starts one backend for the class and sets its URL and a btc
 * balance as system properties before any test builds the app, then clears them afterwards. Each
 * test signs up a verified account at that backend and marks its express status COMPLETED. It then
 * opens ExchangeActivity on the sell destination through openSell and drives the screen's view
 * models and views, waiting with idleUntil between steps. The first test walks input, preview,
 * processing and details; the second checks the Plaid link token and the bank selection.
 */
package com.pelbenia.exchange.ui.features.sell

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.garvatro.android_sdk.CheckoutAPIClient
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract
import com.pelbenia.exchange.ui.features.sell.input.SellInputFragment
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewContract
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewFragment
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.plaid.link.result.LinkInstitution
import com.plaid.link.result.LinkSuccess
import com.plaid.link.result.LinkSuccessMetadata
import com.zalmefen.app.BreadApp
import com.zalmefen.support.idleUntil
import com.zalmefen.support.signUpVerified
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import stubs.backend.StandInServer
import java.math.BigDecimal

/**
 * A sell as the app runs it: the exchange screen opened on sell, the app's own container and
 * network against the stand-in backend, a btc wallet and a debit card added as typed.
 */
@RunWith(RobolectricTestRunner::class)
class SellFromAppStartTest {
    /**
     * Both tests share the one backend held here, which is why each signs up under a different
     * email.
     */
    companion object {
        private lateinit var backend: StandInServer

        /** Before the app is created, which builds its network clients and wallet core at start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StandInBackend.start()
            // The routing property carries the backend's base URL, so the app's network clients
            // are pointed at it when they are built.
            System.setProperty(StandInRouting.PROPERTY, backend.baseUrl)
            // Balances are written as currency=amount, here one btc; the first test sells 0.005 of
            // it.
            System.setProperty("standin.wallet.balances", "btc=1")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // System properties are global to the JVM, so they are cleared before the server
            // stops; other test classes in the same run would otherwise see this backend's URL and
            // balance.
            System.clearProperty(StandInRouting.PROPERTY)
            System.clearProperty("standin.wallet.balances")
            backend.stop()
        }
    }

    /** The exchange screen opened on sell as the app opens it; its navigation host. */
    private fun openSell(type: SellScreenType): NavHostFragment {
        // The same start intent the app builds, with btc and the given screen type, so the
        // activity's own navigation graph picks the first fragment.
        val intent = ExchangeActivity.getStartIntent(RuntimeEnvironment.getApplication(), ExchangeActivity.StartDestinations.Sell.Default("btc", type))
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // fragment already exists when it is looked up below.
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        // The id comes from the common module's R, not from the exchange R imported above.
        return activity.supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment
    }

    @Test
    fun sellInputLoadsTheQuoteAndContinuesToThePreviewAndTheDetails() {
        signUpVerified(backend, "seller@example.org")
        // Setting the express status straight on the backend's account record stands for a
        // completed check, which the sell screen needs before it can load.
        backend.accounts.accounts.getValue("seller@example.org").expressStatus = "COMPLETED"
        val app = RuntimeEnvironment.getApplication() as BreadApp
        // Wallet keys are stored before the screen opens, with an empty byte array and an empty
        // map for the other two arguments.
        BrdUserManager(app).putWalletKeys("bake tolu fima seno rika dove lapu gine mota hesa vibo zaku".toByteArray(), ByteArray(0), emptyMap())
        // A debit card as typed, tokenised by the card SDK and added at the backend.
        CheckoutAPIClient("pk_test").generateToken("4000 0566 5566 5556", 11, 34, "123") { result ->
            runBlocking { app.direct.instance<ExchangeApi>().addPaymentInstrument((result as CheckoutAPIClient.TokenResult.Success).token,
                "Sam", "Lee", "Austin", "TX", "78701", "us", "1 Main St") }
        }
        // WITHDRAW_CARD makes the input screen select the card added above.
        val host = openSell(SellScreenType.WITHDRAW_CARD)
        val activity = host.requireActivity()
        val navController = host.navController
        // A lambda, because the primary navigation fragment changes as the graph moves from input
        // to preview to processing to details; each call reads the current one.
        val fragment = { host.childFragmentManager.primaryNavigationFragment }

        // The safe casts keep this returning false until the input fragment exists and its view
        // model has reached Loaded.
        idleUntil { (fragment() as? SellInputFragment)?.viewModel?.currentState is SellInputContract.State.Loaded }
        val sell = fragment() as SellInputFragment
        val loaded = sell.viewModel.currentState as SellInputContract.State.Loaded
        val card = loaded.selectedPaymentMethod as PaymentInstrument.Card
        // The card went in with last digits 5556 and a two-digit year of 34; the instrument is
        // expected back with year 2034.
        assertEquals(listOf("5556", 11, 2034), listOf(card.last4Numbers, card.expiryMonth, card.expiryYear))
        val rate = activity.findViewById<TextView>(R.id.tv_rate_value).text.toString()
        // The rate text itself is the assertion message, so a failure shows what the label held.
        assertTrue(rate, rate.startsWith("1 btc = ", ignoreCase = true))

        // The amount is sent as a view model event rather than typed into the field, so the test
        // does not depend on the input view's formatting.
        sell.viewModel.setEvent(SellInputContract.Event.CryptoAmountChange(BigDecimal("0.005")))
        // Continue is only enabled once the new amount passes validation, so clicking earlier
        // would do nothing.
        idleUntil { activity.findViewById<View>(R.id.btn_continue).isEnabled }
        activity.findViewById<View>(R.id.btn_continue).performClick()
        idleUntil { navController.currentDestination?.id == R.id.fragmentWithdrawalPreview }
        assertEquals(R.id.fragmentWithdrawalPreview, navController.currentDestination?.id)

        // Confirmed (as after the PIN), the order is made and the deposit sent; its details show the
        // total the preview showed and the card it is paid to.
        val total = { activity.findViewById<TextView>(R.id.tv_total_value).text.toString().filter { it.isDigit() || it == '.' } }
        // Captured now because total() reads whichever tv_total_value is on screen; later the same
        // call reads the details screen's total. Only digits and points are kept, so currency
        // signs and grouping commas do not affect the comparison.
        val previewTotal = total()
        (fragment() as WithdrawalPreviewFragment).viewModel.setEvent(WithdrawalPreviewContract.Event.OnUserAuthenticationSucceed)
        // OnUserAuthenticationSucceed is the event the preview receives after the PIN; it places
        // the order and navigates to processing.
        idleUntil { navController.currentDestination?.id == R.id.fragmentWithdrawalProcessing }
        activity.findViewById<View>(R.id.btn_sell_details).performClick()
        // Reaching the destination is not enough: the content view is only shown once the order
        // has loaded, and only then do the totals hold values.
        idleUntil { navController.currentDestination?.id == R.id.fragmentSellDetails && activity.findViewById<View>(R.id.content)?.isShown == true }
        assertEquals(previewTotal, total())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_card_details).visibility)
    }

    /** Plaid's Link gets a token it reads its environment from; the bank its result links is added and selected. */
    @Test
    fun aBankLinkedThroughPlaidIsAddedAndSelected() {
        signUpVerified(backend, "linker@example.org")
        backend.accounts.accounts.getValue("linker@example.org").expressStatus = "COMPLETED"
        // The link token is requested directly through ExchangeApi, taken from the app's Kodein
        // container.
        val link = runBlocking { (RuntimeEnvironment.getApplication() as BreadApp).direct.instance<ExchangeApi>().getPlaidLink() }
        // The cast fails the test if the call returned anything other than Success.
        assertTrue((link as ApiResponse.Success).data.linkToken.startsWith("link-sandbox-"))
        // WITHDRAW_ACH puts the screen in bank mode, where a Plaid result is handled.
        val host = openSell(SellScreenType.WITHDRAW_ACH)
        // Returns null until the input fragment's state is Loaded, so it serves both as the wait
        // condition and as the read of the state.
        val sell = { (host.childFragmentManager.primaryNavigationFragment as? SellInputFragment)?.viewModel?.currentState as? SellInputContract.State.Loaded }
        idleUntil { sell() != null }
        // One institution, no accounts, a session id and an empty JSON object as the raw metadata.
        val metadata = LinkSuccessMetadata(LinkInstitution("ins_1", "Bank"), emptyList(), "session-1", "{}")
        (host.childFragmentManager.primaryNavigationFragment as SellInputFragment).viewModel
            .setEvent(SellInputContract.Event.PlaidResultSuccess(LinkSuccess("public-sandbox-5e1f", metadata)))
        // The new bank only becomes the selected method after the public token has been exchanged
        // at the backend, so the test waits for it.
        idleUntil { sell()?.selectedPaymentMethod is PaymentInstrument.BankAccount }
        assertTrue(sell()?.selectedPaymentMethod is PaymentInstrument.BankAccount)
    }
}
