/*
 * Runs the swap screens inside the real app, wired by its Kodein container, against a backend
 * started once for the whole class. startBackend must run before the application is created,
 * because the system properties it sets supply the app's HTTP routing, wallet balances and rates;
 * stopBackend clears them and stops the server. The first test signs up and verifies a user on the
 * backend and stores a profile and wallet keys. It then steps through input, confirmation, the PIN
 * result, processing and details by driving views and the NavController, polling with waitFor. The
 * second test shows SwapConfirmationDialog alone in a bare FragmentActivity and reads the total it
 * renders.
 */
package com.pelbenia.exchange.ui.features.swap

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.model.AmountData
import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.exchange.ui.customview.SwapCardView
import com.pelbenia.exchange.ui.dialog.swap.SwapConfirmationDialog
import com.pelbenia.exchange.ui.dialog.swap.SwapConfirmationDialogArgs
import com.pelbenia.exchange.ui.features.swap.input.SwapInputFragment
import com.pelbenia.network.registration.model.AccessRight
import com.pelbenia.network.registration.model.KycAccessRights
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.toBigDecimal
import com.zalmefen.support.signUpVerified
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import stubs.backend.StandInServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration

/**
 * A verified user swaps BTC for ETH held in the wallet stand-in, against the stand-in backend:
 * the amount typed is converted, confirmed in the dialog, and after the PIN check the order is
 * created and the deposit leaves the BTC wallet; the details show the recorded order.
 */
@RunWith(RobolectricTestRunner::class)
class SwapFlowTest {
    /**
     * The application implements KodeinAware, so instance<T>() returns the same objects the
     * screens under test use.
     */
    private val injector = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    companion object {
        /**
         * Set once in startBackend and shared by both tests, so accounts and orders from one test
         * stay on the server for the next.
         */
        private lateinit var backend: StandInServer

        /** Before the app is created, which builds its HTTP clients, wallets and rates from these. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StandInBackend.start()
            System.setProperty(StandInRouting.PROPERTY, backend.baseUrl)
            System.setProperty("standin.wallet.balances", "btc=1,eth=5")
            System.setProperty("standin.rates", "btc=40000,eth=2000,usd=1")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // The properties are cleared before the server stops, so later test classes in the
            // same JVM do not read them.
            listOf(StandInRouting.PROPERTY, "standin.wallet.balances", "standin.rates").forEach { System.clearProperty(it) }
            backend.stop()
        }
    }

    /**
     * Moves the looper clock by 20 ms before every check, so delayed posts run and the looper
     * always runs before the condition is tested; the test fails after ten seconds of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun userSwapsBetweenTwoHeldAssetsAndSeesTheOrder() {
        // The user must also exist on the backend, because the order created later is looked up
        // under this email.
        signUpVerified(backend, "swapper@example.org")
        // One right that grants access with no restriction is shared by all five kinds, including
        // swap.
        val swap = AccessRight(hasAccess = true, restrictionReason = null)
        injector.instance<ProfileManager>().setProfile(
            Profile(
                customerId = "c1", email = "swapper@example.org", country = null, nationality = null,
                kycStatus = KycStatus.KYC_APPROVED, expressKycStatus = null, ssnStatus = null, kycFailureReason = null,
                limits = null, kycLimits = null, isRegistered = true, hasPendingLimits = null, paymail = null,
                accessRights = KycAccessRights(buyAch = swap, buyCard = swap, sellCard = swap, sellAch = swap, swap = swap)
            )
        )
        // Stores wallet keys from a fixed phrase, with an empty second array and no extra entries,
        // before the activity is built.
        injector.instance<BrdUserManager>()
            .putWalletKeys("bake tolu fima seno rika dove lapu gine mota hesa vibo zaku".toByteArray(), ByteArray(0), emptyMap())

        val intent = ExchangeActivity.getStartIntent(
            RuntimeEnvironment.getApplication(), ExchangeActivity.StartDestinations.Swap.Default("btc", "eth")
        )
        // setup() takes the activity through create, start and resume, so the nav host and its
        // start destination exist right after this line.
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment
        // Re-read on every call because the primary fragment changes with each navigation.
        val current: () -> Fragment? = { navHost.childFragmentManager.primaryNavigationFragment }
        // The amount is typed only after the input view model has received its first quote.
        waitFor { (current() as? SwapInputFragment)?.viewModel?.currentLoadedState?.quoteResponse != null }
        val input = current() as SwapInputFragment

        val card = activity.findViewById<SwapCardView>(R.id.cv_swap)
        // The field is looked up inside the selling half of the swap card, since the buying half
        // has a field with the same id.
        val amount = card.binding.viewInputSellingCurrency.findViewById<EditText>(R.id.et_crypto_amount)
        amount.requestFocus()
        amount.setText("0.01")
        waitFor { activity.findViewById<View>(R.id.btn_confirm).isEnabled }
        // 0.01 BTC at the app's rate of 40000 is 400 USD, within the account's limits; the ETH
        // received, priced by the quote, is written into the other field.
        val typed = input.viewModel.currentLoadedState!!
        // compareTo ignores scale, so 400 and 400.00 match.
        assertEquals(0, BigDecimal("400").compareTo(typed.sourceFiatAmount))
        val buying = card.binding.viewInputBuyingCurrency.findViewById<EditText>(R.id.et_crypto_amount)
        waitFor { buying.text.isNotEmpty() }
        // The buying field shows the amount cut to 8 decimals, so the state value is truncated the
        // same way before the comparison.
        assertEquals(0, typed.destinationCryptoAmount.setScale(8, RoundingMode.DOWN).compareTo(BigDecimal(buying.text.toString())))

        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirm leads to the confirmation dialog, whose own button is pressed only after its
        // view exists.
        waitFor { navHost.navController.currentDestination?.id == R.id.dialogSwapConfirmation }
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<SwapConfirmationDialog>().single()
        waitFor { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()

        // The PIN screen answers as it does on success.
        waitFor { navHost.navController.currentDestination?.id == com.pelbenia.registration.R.id.fragmentUserAuthentication }
        // The PIN screen is popped before the result is set, so the screen beneath it is back and
        // receives the result under the keys it listens for.
        navHost.navController.popBackStack()
        navHost.childFragmentManager.setFragmentResult(
            "req_key_swap_auth", bundleOf("extra_result" to "res_key_swap_auth_success")
        )

        waitFor { navHost.navController.currentDestination?.id == R.id.fragmentSwapProcessing }
        // Reads the BTC wallet from the app's BreadBox once processing shows; the balances
        // property set btc=1, and 1 minus the 0.01 sent is 0.99, so the bound holds only after the
        // deposit has left.
        val btc = runBlocking { injector.instance<BreadBox>().wallet("btc").first().balance.toBigDecimal() }
        assertTrue("BTC left: $btc", btc <= BigDecimal("0.99"))

        // The details screen loads the order from the backend, and the id it shows must match the
        // one order the backend holds for this account.
        activity.findViewById<View>(R.id.btn_details).performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.fragmentSwapDetails }
        waitFor { activity.findViewById<TextView>(R.id.tv_order_id)?.text?.isNotEmpty() == true }
        val orderId = activity.findViewById<TextView>(R.id.tv_order_id).text.toString()
        assertEquals(orderId, backend.accounts.accounts.getValue("swapper@example.org").orders.single().id)
    }

    @Test
    fun confirmationTotalLeavesOutASendingFeePaidFromAnotherWallet() {
        // A plain FragmentActivity is used, with the app theme set before setup so the dialog's
        // views inflate under that theme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(com.pelbenia.common.R.style.PelbeNiaAppTheme_PelbeNia) }.setup().get()
        // The token's sending fee is paid in ETH, from another wallet, so only the 400 USDT leave.
        val args = SwapConfirmationDialogArgs(
            SwapConfirmationDialog.REQUEST_KEY,
            toAmount = AmountData(BigDecimal("400"), "USD", BigDecimal("0.01"), "btc"),
            fromAmount = AmountData(BigDecimal("400"), "USD", BigDecimal("400"), "usdt"),
            rateAmount = BigDecimal("0.000025"),
            sendingFeeAmount = FeeAmountData(BigDecimal("0.002"), "eth", BigDecimal("4"), "USD", included = false),
            receivingFeeAmount = FeeAmountData(BigDecimal("0.0001"), "btc", BigDecimal("4"), "USD", included = true),
        )
        // The arguments are passed as a bundle, as navigation would pass them; the receiving fee
        // is marked as included, and the expected total has neither fee added.
        val dialog = SwapConfirmationDialog().apply { arguments = args.toBundle() }
        dialog.show(activity.supportFragmentManager)
        waitFor { dialog.view != null }
        // The total pairs the source crypto amount and symbol with its fiat value formatted in
        // dollars.
        assertEquals("400 USDT ($400.00)", dialog.requireView().findViewById<TextView>(R.id.tv_total_value).text.toString())
    }
}
