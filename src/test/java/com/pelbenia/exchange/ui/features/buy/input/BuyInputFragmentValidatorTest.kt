/*
 * Checks validateStateOnButtonClick against Loaded states that share one profile and one quote
 * shape and differ only in tab and fiat amount. The profile allows bank funding but refuses card
 * buying. A card-tab state at 100, which is inside every bound, therefore fails only on access.
 * The quote sets a minimum of 50, with 400 left on the daily limit and 2,000 on the weekly one.
 * The state folds these into maxFiatAmount, which the validator compares against.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.AccessRight
import com.pelbenia.network.registration.model.ExchangeLimit
import com.pelbenia.network.registration.model.KycAccessRights
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.registration.type.KycStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/**
 * Continue on the buy screen checks the tab's own access right, then the quote's minimum and the
 * tightest remaining limit.
 */
class BuyInputFragmentValidatorTest {
    private val validator = BuyInputFragmentValidator()

    /**
     * Only the allowed flag varies; the second argument is always null here.
     */
    private fun right(allowed: Boolean) = AccessRight(allowed, null)

    // May fund with a bank account, may not buy with a card.
    private val profile = Profile(
        customerId = "1", email = "ann@mail.example", country = null, nationality = null,
        kycStatus = KycStatus.KYC_APPROVED, expressKycStatus = null, ssnStatus = null, kycFailureReason = null,
        limits = null, kycLimits = null, isRegistered = true,
        accessRights = KycAccessRights(buyAch = right(true), buyCard = right(false), sellCard = right(true), sellAch = right(true), swap = right(true)),
        hasPendingLimits = false, paymail = null,
    )

    /**
     * The fourth ExchangeLimit argument is the amount still left in that interval: 400 for the day
     * and 2,000 for the week. Each limit takes the quote's own type.
     */
    private fun quote(type: ExchangeType) = QuoteResponse(
        quoteId = "q1", type = type, exchangeRate = BigDecimal("0.00002"), fromFeeCurrency = null, toFeeCurrency = null,
        toFee = null, buyAchFees = null, buyCardFeesPercent = null, instantAchFees = null,
        minimumValueUsd = BigDecimal(50), maximumValueUsd = BigDecimal(10_000),
        currentLimits = listOf(
            ExchangeLimit(type, ExchangeLimitInterval.DAILY, BigDecimal(1_000), BigDecimal(400), false),
            ExchangeLimit(type, ExchangeLimitInterval.WEEKLY, BigDecimal(5_000), BigDecimal(2_000), false),
        ),
        expiresAt = Long.MAX_VALUE,
    )

    /**
     * The quote type follows the tab: BUY_CARD for the card tab, BUY_ACH for any other.
     */
    private fun state(screenType: BuyScreenType, fiat: Int) = BuyInputContract.State.Loaded(
        screenType = screenType, profile = profile, supportedCurrencies = SupportedCurrenciesResponse(listOf("btc"), listOf("btc")),
        quote = quote(if (screenType == BuyScreenType.BUY_WITH_CARD) ExchangeType.BUY_CARD else ExchangeType.BUY_ACH),
        paymentInstruments = emptyList(), paymentInstrument = null, networkFee = BigDecimal("1.50"), networkFeeFiatCurrency = "USD",
        fiatCurrency = "USD", selectedBuyCryptoCurrency = "btc", selectedAchCryptoCurrency = "btc", isWalletEnabled = true,
        fiatAmount = BigDecimal(fiat),
    )

    @Test
    fun eachTabChecksItsOwnAccessAndTheTightestRemainingLimit() {
        // At 100 the amount is valid, so Kyc2Required can only come from buyCard being refused;
        // the bank tab with the same amount passes.
        assertEquals(ErrorMessage.Generic.Kyc2Required, validator.validateStateOnButtonClick(state(BuyScreenType.BUY_WITH_CARD, 100)))
        assertNull(validator.validateStateOnButtonClick(state(BuyScreenType.FUND_WITH_ACH, 100)))

        // 20 is below minimumValueUsd of 50. Only the error's type is checked, because it may
        // carry the limit as data.
        assertTrue(validator.validateStateOnButtonClick(state(BuyScreenType.FUND_WITH_ACH, 20)) is ErrorMessage.Generic.UnderMinAmount)
        // 500 is within the weekly 2,000 left but over the daily 400 left.
        val overDaily = state(BuyScreenType.FUND_WITH_ACH, 500)
        // 400 is the smallest of the quote maximum 10,000, the daily 400 left and the weekly 2,000
        // left.
        assertEquals(BigDecimal(400), overDaily.maxFiatAmount)
        assertTrue(validator.validateStateOnButtonClick(overDaily) is ErrorMessage.Generic.OverMaxAmount)
    }
}
