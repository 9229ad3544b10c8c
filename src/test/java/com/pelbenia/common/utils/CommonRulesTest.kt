/*
 * Unit checks of shared rules. ExchangeCalculator turns a wanted withdrawal into the deposit it
 * costs, and back, for an ACH quote and a card quote. The file also pins which passwords
 * PasswordValidator accepts and what maskEmail returns. Quotes are built directly, so no network
 * is involved.
 */
package com.pelbenia.common.utils

import com.pelbenia.common.utils.validators.PasswordValidator
import com.pelbenia.network.exchange.response.AchFees
import com.pelbenia.network.exchange.response.FeeCurrency
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonRulesTest {

    /**
     * Base quote: rate 2, an ACH fee of 2 % plus a fixed 1, and a transfer fee of 0.5 in a fee
     * currency with deposit rate 1. The card test copies this quote.
     */
    private val achQuote = QuoteResponse(
        quoteId = "q1",
        type = ExchangeType.BUY_ACH,
        exchangeRate = BigDecimal("2"),
        fromFeeCurrency = null,
        toFeeCurrency = FeeCurrency("usd", BigDecimal.ONE, null, null, depositRate = BigDecimal.ONE),
        toFee = BigDecimal("0.5"),
        buyAchFees = AchFees(feeFixedUsd = BigDecimal.ONE, feePercentage = 2f, sellFeePercentage = null),
        buyCardFeesPercent = null,
        instantAchFees = null,
        minimumValueUsd = null,
        maximumValueUsd = null,
        currentLimits = null,
        expiresAt = 0,
    )

    @Test
    fun exchangeCalculatorAddsFeesAndTreatsAnyZeroAsZero() {
        val calculator = ExchangeCalculator()
        // 100 at rate 2 is 50; 2% gives 51; the fixed 1 and the transfer fee 0.5 give 52.5.
        val deposit = calculator.calculateDepositForWithdrawal(achQuote, BigDecimal("100")).depositRegular
        assertEquals(0, deposit.compareTo(BigDecimal("52.5")))
        // The reverse direction must round-trip exactly: a deposit of 52.5 yields the withdrawal
        // of 100.
        assertEquals(0, calculator.calculateWithdrawalForDeposit(achQuote, BigDecimal("52.5")).compareTo(BigDecimal("100")))
        // An amount typed as "0.00" has scale 2 and must not be charged the fixed fees.
        assertEquals(0, calculator.calculateDepositForWithdrawal(achQuote, BigDecimal("0.00")).depositRegular.signum())
    }

    @Test
    fun exchangeCalculatorTakesTheCardFixedFeeOffADepositBelowTheThreshold() {
        // fromFeeCurrency carries the fixed fee of 1 and its threshold of 100. The toFee of
        // 0.00001 BTC at deposit rate 0.00002 comes to the 0.5 USD transfer fee.
        val cardQuote = achQuote.copy(
            type = ExchangeType.BUY_CARD,
            exchangeRate = BigDecimal("0.00002"),
            fromFeeCurrency = FeeCurrency("usd", BigDecimal.ONE, BigDecimal.ONE, BigDecimal("100"), depositRate = BigDecimal.ONE),
            toFeeCurrency = FeeCurrency("btc", BigDecimal.ONE, null, null, depositRate = BigDecimal("0.00002")),
            toFee = BigDecimal("0.00001"),
            buyAchFees = null,
            buyCardFeesPercent = 2f,
        )
        val calculator = ExchangeCalculator()
        // 0.001 BTC at 0.00002 BTC per USD is 50 USD, below the 100 threshold; 2% gives 51, the
        // fixed 1 and the 0.5 USD transfer fee give 52.5, and 52.5 gives back 0.001 BTC.
        assertEquals(0, calculator.calculateDepositForWithdrawal(cardQuote, BigDecimal("0.001")).depositRegular.compareTo(BigDecimal("52.5")))
        assertEquals(0, calculator.calculateWithdrawalForDeposit(cardQuote, BigDecimal("52.5")).compareTo(BigDecimal("0.001")))
    }

    @Test
    fun passwordNeedsLengthCasesAndDigit() {
        // Eight characters with both cases and a digit pass. Each later case misses one rule:
        // seven characters, no upper case, no lower case, no digit.
        assertTrue(PasswordValidator("Secret12"))
        assertFalse(PasswordValidator("Secret1"))
        assertFalse(PasswordValidator("secret12"))
        assertFalse(PasswordValidator("SECRET12"))
        assertFalse(PasswordValidator("SecretAb"))
    }

    @Test
    fun maskEmailHidesTheMiddleOfTheName() {
        // The first and last letters of the name stay visible; a two-letter name keeps only its
        // first letter.
        assertEquals("j**n@mail.com", maskEmail("john@mail.com"))
        assertEquals("a*@mail.com", maskEmail("ab@mail.com"))
    }
}
