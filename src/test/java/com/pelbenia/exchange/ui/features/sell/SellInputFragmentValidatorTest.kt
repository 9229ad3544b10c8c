/*
 * Checks SellInputFragmentValidator in its two modes. validateStateOnButtonClick returns the first
 * failing rule as an ErrorMessage, or null when every rule passes. validateStateOnChange returns
 * whether the continue button may be enabled. state builds a Loaded card-sell state around one
 * quote with a 10 to 250 USD range, a weekly limit of 1000 and a daily limit of 250. profile
 * parses a Profile from JSON in which only the SELL_ACH right varies.
 */
package com.pelbenia.exchange.ui.features.sell

import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract
import com.pelbenia.exchange.ui.features.sell.input.SellInputFragmentValidator
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.exchange.type.PaymentMethodStatus
import com.pelbenia.network.registration.model.ExchangeLimit
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SellInputFragmentValidatorTest {
    private val validator = SellInputFragmentValidator()
    /**
     * The card that every state selects unless another instrument is passed; the last assertion
     * copies it with a BLOCKED status.
     */
    private val card = PaymentInstrument.Card("card-1", true, "fp", 12, 2030, "visa", null, "4242", null)
    /**
     * 200 matches the divisor state uses to derive the crypto amount from the fiat amount.
     */
    private val quote = QuoteResponse(
        "q-1", ExchangeType.SELL_CARD, BigDecimal("200"), null, null, null, null, 1.5f, null,
        minimumValueUsd = BigDecimal("10"), maximumValueUsd = BigDecimal("250"),
        currentLimits = listOf(
            ExchangeLimit(ExchangeType.SELL_CARD, ExchangeLimitInterval.WEEKLY, BigDecimal("1000"), null, false),
            ExchangeLimit(ExchangeType.SELL_CARD, ExchangeLimitInterval.DAILY, BigDecimal("250"), null, false),
        ),
        expiresAt = Long.MAX_VALUE,
    )

    /**
     * cryptoAmount is fiat divided by 200: 100 gives 0.5, 5 gives 0.025, 300 gives 1.5 and 0 gives
     * 0. BigDecimal.divide without a scale throws on a quotient that does not terminate, so fiat
     * values must divide exactly. A null sellAllowed leaves profile null.
     */
    private fun state(fiat: String, balance: String = "1", sellAllowed: Boolean? = null, instrument: PaymentInstrument = card, enabled: Boolean = true) =
        SellInputContract.State.Loaded(
            screenType = SellScreenType.WITHDRAW_CARD,
            profile = sellAllowed?.let { profile(it) },
            supportedCurrenciesResponse = SupportedCurrenciesResponse(listOf("btc"), listOf("btc")),
            paymentInstruments = listOf(instrument),
            quoteResponse = quote,
            fiatCurrency = "USD",
            selectedCardCryptoCurrency = "btc",
            selectedAchCryptoCurrency = "btc",
            cryptoBalance = BigDecimal(balance),
            selectedPaymentMethod = instrument,
            fiatAmount = BigDecimal(fiat),
            cryptoAmount = BigDecimal(fiat).divide(BigDecimal("200")),
            isSelectedWalletEnabled = enabled,
        )

    /**
     * The JSON is parsed with the network module's Moshi, so the Profile is built the same way the
     * app builds it.
     */
    private fun profile(sellAllowed: Boolean) = requireNotNull(
        com.pelbenia.network.di.NetworkModule.provideMoshi().adapter(com.pelbenia.network.registration.model.Profile::class.java).fromJson(
            """{"email":"a@b.example","kyc_status":"KYC_WITH_SSN","access_rights":{
               "BUY_ACH":{"has_access":true},"BUY_CARD":{"has_access":true},"SELL_CARD":{"has_access":true},
               "SELL_ACH":{"has_access":$sellAllowed},"SWAP":{"has_access":true}}}"""
        )
    )

    @Test
    fun firstFailingRuleWinsAndLimitsNameTheirInterval() {
        val context = RuntimeEnvironment.getApplication()
        // 100 USD needs 0.5 btc against a balance of 1, is inside 10 to 250 and is under both
        // limits, so no rule fails.
        assertNull(validator.validateStateOnButtonClick(state("100")))
        // Both the KYC right and the funds fail here; Kyc2Required is expected, so the KYC rule is
        // checked before the balance.
        assertEquals(ErrorMessage.Generic.Kyc2Required, validator.validateStateOnButtonClick(state("100", balance = "0.1", sellAllowed = false)))
        // 0.5 btc needed against a 0.1 balance.
        assertEquals(ErrorMessage.Generic.InsufficientFunds, validator.validateStateOnButtonClick(state("100", balance = "0.1")))
        // 5 USD is under the 10 USD minimum.
        assertTrue(validator.validateStateOnButtonClick(state("5")) is ErrorMessage.Generic.UnderMinAmount)
        // 300 passes the weekly limit but not the daily one, so the daily limit is named.
        val over = validator.validateStateOnButtonClick(state("300", balance = "10")) as ErrorMessage.Generic.OverMaxAmount
        // A balance of 10 covers 1.5 btc, so only the limits fail; the rendered message needs a
        // context and must contain the daily 250.
        assertTrue(over.toString(context), over.toString(context).contains("250"))

        assertTrue(validator.validateStateOnChange(state("100")))
        // A zero amount keeps continue disabled.
        assertFalse(validator.validateStateOnChange(state("0")))
        // A state with its wallet disabled keeps continue disabled even for a valid amount.
        assertFalse(validator.validateStateOnChange(state("100", enabled = false)))
        // A blocked payment method keeps continue disabled.
        assertFalse(validator.validateStateOnChange(state("100", instrument = card.copy(paymentMethodStatus = PaymentMethodStatus.BLOCKED))))
    }
}
