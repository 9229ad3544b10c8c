package com.pelbenia.common.utils

import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Utility class for performing exchange rate calculations between different currencies.
 * Handles the calculations involved in determining deposit and withdrawal amounts
 * based on quotes from various payment services (ACH, card, etc).
 *
 * This class factors in:
 * - Exchange rates
 * - Service fees (percentage-based and fixed)
 * - High precision for intermediate calculations
 */
class ExchangeCalculator {

    /**
     * Holds deposit fees calculation parameters.
     * Contains both percentage factor and fixed fee amount.
     */
    private class DepositFees(quantity: BigDecimal, quote: QuoteResponse) {

        /**
         * Multiplier on the converted amount: a 2% fee gives 1.02, and SWAP uses 1.
         */
        val percentageFactor: BigDecimal
        val fixed: BigDecimal

        init {
            // Calculate fixed fee based on quote type
            fixed = when (quote.type) {
                ExchangeType.SWAP -> BigDecimal.ZERO
                ExchangeType.BUY_CARD -> {
                    // Card buys pay the fixed fee only when quantity divided by the exchange rate
                    // is below the threshold; otherwise the fixed fee is zero.
                    quantity.divide(quote.exchangeRate!!, SCALE_EXCHANGE_RATE, RoundingMode.HALF_UP)
                        .takeIf { it < quote.fromFeeCurrency?.fixedRateThreshold!! }
                        ?.let { quote.fromFeeCurrency?.fixedRate } ?: BigDecimal.ZERO
                }

                // ACH buys need buyAchFees; requireNotNull throws IllegalArgumentException when it
                // is null.
                ExchangeType.BUY_ACH -> requireNotNull(quote.buyAchFees).feeFixedUsd!!
                else -> throw IllegalArgumentException("Unhandled quote type")
            }

            // Calculate percentage factor based on quote type
            val factor = when (quote.type) {
                ExchangeType.SWAP -> 1F
                ExchangeType.BUY_CARD -> 1F + (requireNotNull(quote.buyCardFeesPercent) / 100F)
                ExchangeType.BUY_ACH -> 1F + (requireNotNull(quote.buyAchFees).feePercentage!! / 100F)
                else -> throw IllegalArgumentException("Unhandled quote type")
            }
            // Built from the Float's string, so 1.02F yields exactly 1.02 rather than the float's
            // binary expansion.
            percentageFactor = BigDecimal(factor.toString())
        }
    }

    /**
     * Calculates the withdrawal amount needed for a specific deposit amount.
     *
     * @param quote Quote containing exchange rates and fees
     * @param quantity Desired deposit amount
     * @return Required withdrawal amount to achieve desired deposit
     */
    fun calculateWithdrawalForDeposit(quote: QuoteResponse, quantity: BigDecimal): BigDecimal {
        if (quantity.signum() == 0) {
            return BigDecimal.ZERO
        }

        // Convert transfer fee to deposit currency
        val toFeeInDepositCurrency =
            requireNotNull(quote.toFee).divide(requireNotNull(quote.toFeeCurrency?.depositRate), SCALE_DEPOSIT_RATE, RoundingMode.HALF_UP)

        // Calculate fees for deposit
        // The fixed-fee threshold is checked against the withdrawal obtained without the fixed fee
        val factor = DepositFees(quantity, quote).percentageFactor
        val withdrawalWithoutFixed = quantity.subtract(toFeeInDepositCurrency)
            .divide(factor, SCALE_EXCHANGE_RATE, RoundingMode.HALF_UP).multiply(quote.exchangeRate)
        val depositFees = DepositFees(withdrawalWithoutFixed, quote)

        // Inverse of the regular deposit path. With deposit 52.5, transfer fee 0.5, fixed 1,
        // factor 1.02 and rate 2: (52.5 - 0.5 - 1) / 1.02 = 50, and 50 * 2 = 100.
        val quantityWithoutFee =
            quantity.subtract(toFeeInDepositCurrency).subtract(depositFees.fixed)
                .divide(depositFees.percentageFactor, SCALE_EXCHANGE_RATE, RoundingMode.HALF_UP)
        val quantityWithoutFeeAndRate = quantityWithoutFee.multiply(quote.exchangeRate)
        return quantityWithoutFeeAndRate
    }

    /**
     * Calculates required deposit amount to receive desired withdrawal amount.
     * Without instant ACH only the regular component is filled. With instant ACH the amount
     * up to the instant ACH limit is covered by the instant component and the rest by the
     * regular component.
     *
     * @param quote Quote containing exchange rates and fees
     * @param quantity Desired withdrawal amount
     * @param useInstantAch Determines if instant ACH should be taken into account
     * @return Data class consisting of DepositPair(regular deposit amount, instant deposit amount)
     */
    fun calculateDepositForWithdrawal(
        quote: QuoteResponse,
        quantity: BigDecimal,
        useInstantAch: Boolean = false
    ): DepositPair {
        var depositRegularAch = BigDecimal.ZERO
        var depositInstantAch = BigDecimal.ZERO

        if (!useInstantAch) {
            depositRegularAch = calculateDepositForWithdrawalRegular(quote, quantity)
            return DepositPair(depositRegularAch, depositInstantAch)
        }

        // The full instant cost is returned only when the whole withdrawal fits within the instant
        // limit.
        val depositTotal = calculateDepositForWithdrawalInstant(quote, quantity)
        val limitSell = requireNotNull(quote.instantAchFees).limitInToCurrency
        if (quantity <= limitSell) return DepositPair(depositRegularAch, depositTotal)

        // Above the limit, the instant part covers exactly the limit and the regular part covers
        // the rest, so limit 500 and 800 give 500 instant and 300 regular. Each part adds its own
        // fixed and transfer fee.
        depositInstantAch = calculateDepositForWithdrawalInstant(quote, limitSell)
        val withdrawalRegular = quantity.subtract(limitSell)
        depositRegularAch = calculateDepositForWithdrawalRegular(quote, withdrawalRegular)
        return DepositPair(depositRegularAch, depositInstantAch)
    }

    private fun calculateDepositForWithdrawalRegular(
        quote: QuoteResponse,
        quantity: BigDecimal
    ): BigDecimal {
        if (quantity.signum() == 0) {
            return BigDecimal.ZERO
        }

        // Convert transfer fee to deposit currency
        val toFeeInDepositCurrency =
            requireNotNull(quote.toFee).divide(requireNotNull(quote.toFeeCurrency?.depositRate), SCALE_DEPOSIT_RATE, RoundingMode.HALF_UP)

        // Calculate fees for deposit
        val depositFees = DepositFees(quantity, quote)
        // Example: withdrawal 100 at rate 2 gives 50, factor 1.02 gives 51, then fixed 1 and
        // transfer fee 0.5 give 52.5.
        val quantityWithApplyRate = quantity.divide(quote.exchangeRate!!, SCALE_EXCHANGE_RATE, RoundingMode.HALF_UP)
        val quantityWithApplyPercentage = quantityWithApplyRate.multiply(depositFees.percentageFactor)
        return quantityWithApplyPercentage.add(depositFees.fixed).add(toFeeInDepositCurrency)
    }

    private fun calculateDepositForWithdrawalInstant(
        quote: QuoteResponse,
        quantity: BigDecimal
    ): BigDecimal {
        if (quantity.signum() == 0) {
            return BigDecimal.ZERO
        }

        // Convert transfer fee to deposit currency
        val toFeeInDepositCurrency =
            requireNotNull(quote.toFee).divide(requireNotNull(quote.toFeeCurrency?.depositRate), SCALE_DEPOSIT_RATE, RoundingMode.HALF_UP)

        // Calculate fees for deposit
        val depositFees = DepositFees(quantity, quote)
        // Instant ACH fee on top of the regular deposit fees
        val rate = BigDecimal.ONE.plus(requireNotNull(quote.instantAchFees).feePercentage!!.divide(BigDecimal(100)))
        // The instant fee multiplies on top of the deposit factor, so 1.02 with a 1.5% instant fee
        // gives 1.02 * 1.015.
        val quantityWithApplyRate = quantity.divide(quote.exchangeRate!!, SCALE_EXCHANGE_RATE, RoundingMode.HALF_UP).multiply(depositFees.percentageFactor).multiply(rate)
        return quantityWithApplyRate.add(depositFees.fixed).add(toFeeInDepositCurrency)
    }

    private companion object {

        // Constants for decimal precision and rounding
        // Intermediate computations should use as much precision as possible.
        const val SCALE_EXCHANGE_RATE = 20

        /**
         * Scale for converting the transfer fee into the deposit currency; the exchange rate steps
         * use 20.
         */
        const val SCALE_DEPOSIT_RATE = 8
    }
}
