/*
 * Converts swap-input amounts in two ways: between fiat and crypto using repository rates in the
 * fiat currency fixed at construction, and between source and destination crypto using a quote.
 * The two crypto methods run in opposite directions. Each estimates a sending fee on the deposit
 * side and a receiving fee on the withdrawal side. Both return a Result whose convertedAmount is
 * the side the caller did not enter.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.zalmefen.repository.RatesRepository
import com.pelbenia.common.utils.ExchangeCalculator
import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.utils.EstimateReceivingFee
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

internal class AmountConverter(
    private val ratesRepository: RatesRepository,
    private val estimateSendingFee: EstimateSendingFee,
    private val exchangeCalculator: ExchangeCalculator,
    private val estimateReceivingFee: EstimateReceivingFee,
    private val fiatCurrency: String
) {

    /**
     * Both fiat conversions turn a missing rate (null from the repository) into zero, so callers
     * never handle null.
     */
    fun fiatToCrypto(
        amount: BigDecimal,
        cryptoCurrency: String
    ): BigDecimal =
        ratesRepository.getCryptoForFiat(
            amount,
            cryptoCurrency,
            fiatCurrency
        ) ?: BigDecimal.ZERO

    fun cryptoToFiat(
        amount: BigDecimal,
        cryptoCurrency: String
    ): BigDecimal =
        ratesRepository.getFiatForCrypto(
            amount,
            cryptoCurrency,
            fiatCurrency
        ) ?: BigDecimal.ZERO

    suspend fun convertSourceCryptoToDestinationCrypto(
        amount: BigDecimal,
        sourceCurrency: String,
        destinationCurrency: String,
        quoteResponse: QuoteResponse
    ): Result {
        // The entered amount is the deposit, and the quote gives the withdrawal for it; the
        // sending fee is estimated on the entered amount and the receiving fee on this computed
        // withdrawal.
        val withdrawalAmount = exchangeCalculator.calculateWithdrawalForDeposit(
            quoteResponse,
            amount
        )
        val depositFee = estimateSendingFee(amount, sourceCurrency, fiatCurrency)
        val withdrawalFee = estimateReceivingFee(
            quoteResponse,
            withdrawalAmount,
            destinationCurrency,
            fiatCurrency
        )

        return Result(
            depositFee = depositFee,
            withdrawalFee = withdrawalFee,
            convertedAmount = withdrawalAmount,
        )
    }

    suspend fun convertDestinationCryptoToSourceCrypto(
        amount: BigDecimal,
        sourceCurrency: String,
        destinationCurrency: String,
        quoteResponse: QuoteResponse
    ): Result {
        // Here the entered amount is the withdrawal, so the deposit is derived from it, taking
        // depositRegular. Fees are then estimated on that derived deposit and on the entered
        // amount, mirroring the forward method.
        val depositAmount = exchangeCalculator.calculateDepositForWithdrawal(
            quoteResponse,
            amount
        ).depositRegular
        val depositFee = estimateSendingFee(depositAmount, sourceCurrency, fiatCurrency)
        val withdrawalFee = estimateReceivingFee(
            quoteResponse,
            amount,
            destinationCurrency,
            fiatCurrency
        )

        return Result(
            depositFee = depositFee,
            withdrawalFee = withdrawalFee,
            convertedAmount = depositAmount,
        )
    }

    /**
     * Only withdrawalFee may be null.
     */
    class Result(
        val depositFee: EstimateSendingFee.Result,
        val withdrawalFee: FeeAmountData?,
        val convertedAmount: BigDecimal,
    )
}
