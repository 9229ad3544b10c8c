/*
 * Resolves the deposit use case from the application's Kodein container, then hands it a sell or
 * swap order for 0.5 ETH. Before that, the routing property points at a StandInBackend and the
 * balances property seeds the wallet with 2 ETH. The test checks three things: the returned
 * result, the wallet balance after the amount and fee, and that exactly one transfer went to the
 * order's address carrying the exchange id. Both properties are set before the test body resolves
 * anything and are cleared afterwards.
 */
package com.pelbenia.exchange.utils.usecase

import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.toBigDecimal
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import java.math.BigDecimal

/**
 * A sell or swap order names a deposit address; the use case (from the app's container, over the
 * wallet core seeded by `standin.wallet.balances`) sends the order's amount there, tagged with the
 * exchange id, and reports the deposit as processing.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeDepositUseCaseTest {
    /**
     * Starts when the test instance is built, so the routing property already points at this
     * backend before setUp runs or anything is resolved from the container.
     */
    private val backend = StandInBackend.start().also { System.setProperty(StandInRouting.PROPERTY, it.baseUrl) }

    @Before
    fun setUp() {
        // Must be set before the wallet is resolved in the test body; "eth=2" is the starting
        // balance the check below subtracts from.
        System.setProperty("standin.wallet.balances", "eth=2")
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.wallet.balances")
        // Each test instance starts its own backend, so each one must be stopped here.
        backend.stop()
        System.clearProperty(StandInRouting.PROPERTY)
    }

    @Test
    fun depositSendsTheOrderAmountToTheDepositAddress() = runBlocking {
        val injector = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        // Keys are stored before the use case is resolved, with an empty second byte array and no
        // extra entries.
        injector.instance<BrdUserManager>()
            .putWalletKeys("bake tolu fima seno rika dove lapu gine mota hesa vibo zaku".toByteArray(), ByteArray(0), emptyMap())
        val order = CreateSwapSellOrderResponse(
            exchangeId = "ex-42",
            amount = BigDecimal("0.5"),
            currency = "eth",
            address = DEPOSIT_ADDRESS,
            destinationTag = null
        )

        val result = injector.instance<ExchangeDepositUseCase>().invoke(order)

        assertEquals(ExchangeDepositUseCase.Result.DepositProcessing("ex-42"), result)
        // The first value the flow emits is read after the deposit has returned. The check below
        // uses compareTo rather than equals, because BigDecimal equals also compares scale, so
        // 1.49999 and 1.499990 would differ.
        val wallet = injector.instance<BreadBox>().wallet("eth").first()
        // 2 ETH less 0.5 deposited and the one-hour fee of 0.00001.
        assertEquals(0, wallet.balance.toBigDecimal().compareTo(BigDecimal("1.49999")))
        // single() fails on zero transfers or on several, so the deposit must add exactly one.
        val transfer = wallet.transfers.single()
        // Compared as written, mixed case included, so the address string must come back
        // unchanged.
        assertEquals(DEPOSIT_ADDRESS, transfer.target.toString())
        assertEquals("ex-42", transfer.exchangeId)
    }

    private companion object {
        const val DEPOSIT_ADDRESS = "0x52908400098527886E0F7030069857D2E4169EE7"
    }
}
