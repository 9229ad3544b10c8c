/*
 * Checks the order in which SwapInputFragmentValidator applies its rules to a loaded swap input
 * state, and checks the XRP reserve rule. Every case starts from one state that passes all checks
 * and changes one or two fields with copy, so each assertion isolates a single rule.
 * validateStateOnButtonClick returns null when every rule passes; otherwise it returns the first
 * error it meets. getExceededLimitType is run on the same over-limit state to name the limit that
 * was hit.
 */
package com.pelbenia.exchange.ui.features.swap

import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract
import com.pelbenia.exchange.ui.features.swap.input.SwapInputFragmentValidator
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SwapInputFragmentValidatorTest {
    private val validator = SwapInputFragmentValidator()
    /**
     * Approved KYC and registered; the arguments are positional in the order of Profile's
     * constructor.
     */
    private val profile = Profile(
        null, "a@b.example", null, null, KycStatus.KYC_APPROVED, null, null, null, null, null, true, null, null, null
    )
    /**
     * The valid state treats this 0.5 fee as taken from the same wallet, which the 5.2 case below
     * relies on.
     */
    private val fee = FeeAmountData(BigDecimal("0.5"), "btc", BigDecimal("10"), "USD", included = true)

    /** Passes every check: 5 of 20 BTC, fee 0.5 from the same wallet, bounds 1..10. */
    private val valid = SwapInputContract.State.Loaded(
        supportedCurrencies = listOf("btc", "eth", "xrp", "usdt"),
        fiatCurrency = "USD",
        profile = profile,
        sourceCryptoCurrency = "btc",
        destinationCryptoCurrency = "eth",
        sourceCryptoBalance = BigDecimal("20"),
        sourceCryptoAmount = BigDecimal("5"),
        sourceFiatAmount = BigDecimal("100"),
        destinationCryptoAmount = BigDecimal("80"),
        sendingNetworkFee = EstimateSendingFee.Result.Estimated(fee),
        receivingNetworkFee = fee.copy(cryptoCurrency = "eth"),
        minCryptoAmount = BigDecimal.ONE,
        maxCryptoAmount = BigDecimal.TEN,
    )

    /**
     * Because it is named check, it hides Kotlin's check inside this class; null means no rule
     * failed.
     */
    private fun check(state: SwapInputContract.State.Loaded) = validator.validateStateOnButtonClick(state)

    @Test
    fun checksRunInOrderAndTheFirstFailureWins() {
        assertNull(check(valid))
        // A fee that cannot be estimated hides a balance that is also too low.
        val broke = valid.copy(sourceCryptoBalance = BigDecimal.ONE)
        // Each fee failure is reported while the balance of 1 is also below the amount of 5, which
        // shows the fee checks run first.
        assertEquals(ErrorMessage.Generic.NetworkIssues, check(broke.copy(sendingNetworkFee = EstimateSendingFee.Result.Unknown)))
        // A missing receiving fee gives the same network error.
        assertEquals(ErrorMessage.Generic.NetworkIssues, check(valid.copy(receivingNetworkFee = null)))
        // The gas error names the source currency, btc, rather than carrying the 0.01 shortfall.
        val gas = check(broke.copy(sendingNetworkFee = EstimateSendingFee.Result.InsufficientGas(BigDecimal("0.01"))))
        assertEquals("btc", (gas as ErrorMessage.Swap.InsufficientGas).cryptoCurrency)
        // A token's shortfall is reported as a balance error, a coin's as the fee it needs.
        val token = check(valid.copy(sendingNetworkFee = EstimateSendingFee.Result.InsufficientFunds("usdt")))
        assertEquals("usdt", (token as ErrorMessage.Swap.InsufficientFundsBalance).currencyCode)
        val coin = check(valid.copy(sendingNetworkFee = EstimateSendingFee.Result.InsufficientFunds("btc")))
        assertEquals("btc", (coin as ErrorMessage.Swap.InsufficientFunds).currencyCode)

        // With the fees fine, a balance of 1 below the amount of 5 is a balance error.
        assertEquals(ErrorMessage.Swap.InsufficientFundsBalance::class, check(broke)!!::class)
        // 5.2 covers the amount of 5 but not the amount plus the 0.5 fee taken from the same wallet.
        assertEquals(ErrorMessage.Swap.InsufficientFunds::class, check(valid.copy(sourceCryptoBalance = BigDecimal("5.2")))!!::class)
        // 0.5 is below the minimum of 1.
        assertEquals(ErrorMessage.Generic.UnderMinAmount::class, check(valid.copy(sourceCryptoAmount = BigDecimal("0.5")))!!::class)
        // 11 is over the maximum of 10 and 300 is over the daily 250; the error is over-max, and
        // the limit reported is the daily 250.
        val over = valid.copy(sourceCryptoAmount = BigDecimal("11"), sourceFiatAmount = BigDecimal("300"), maxDailyAmount = BigDecimal("250"))
        assertEquals(ErrorMessage.Generic.OverMaxAmount::class, check(over)!!::class)
        assertEquals(
            Pair(BigDecimal("250"), com.pelbenia.network.registration.type.ExchangeLimitInterval.DAILY),
            validator.getExceededLimitType(over)
        )
    }

    @Test
    fun xrpMustKeepTenAboveTheAmount() {
        // 25 held, with a 0.1 fee paid in xrp itself.
        val xrp = valid.copy(
            sourceCryptoCurrency = "xrp",
            sourceCryptoBalance = BigDecimal("25"),
            sendingNetworkFee = EstimateSendingFee.Result.Estimated(fee.copy(cryptoAmount = BigDecimal("0.1"), cryptoCurrency = "xrp")),
        )
        // 9 plus 10 kept back is 19, within the 25 held, so no rule fails.
        assertNull(check(xrp.copy(sourceCryptoAmount = BigDecimal("9"))))
        // 10 + 10 = 20 exceeds the 19 held, though 10 plus the 0.1 fee alone would fit.
        assertEquals(ErrorMessage.Swap.InsufficientFundsXRP::class, check(xrp.copy(sourceCryptoAmount = BigDecimal("10"), maxCryptoAmount = BigDecimal("20"), sourceCryptoBalance = BigDecimal("19")))!!::class)
    }
}
