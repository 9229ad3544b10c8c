/*
 * Handles an amount entered in source crypto, the forward direction. It prices that amount in
 * fiat, derives the destination crypto the quote would pay out, and prices that in fiat too, with
 * sending and receiving fee estimates.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

internal class ConvertSourceCryptoAmount(
    private val amountConverter: AmountConverter
) : InputConverter {
    override suspend operator fun invoke(
        amount: BigDecimal,
        changeByUser: Boolean,
        sourceCurrency: String,
        destinationCurrency: String,
        quoteResponse: QuoteResponse
    ): InputConverter.Result {
        val sourceCrypto = amount
        val sourceFiat = amountConverter.cryptoToFiat(amount, sourceCurrency)

        val result = amountConverter.convertSourceCryptoToDestinationCrypto(
            amount,
            sourceCurrency,
            destinationCurrency,
            quoteResponse
        )
        // Priced from the derived destination amount, so it must come after the conversion.
        val destinationFiat = amountConverter.cryptoToFiat(result.convertedAmount, destinationCurrency)

        // changeByUser is reported as isDestinationLoading, the side derived here.
        return InputConverter.Result(
            sourceFiat = sourceFiat,
            sourceCrypto = sourceCrypto,
            depositFee = result.depositFee,
            destinationFiat = destinationFiat,
            destinationCrypto = result.convertedAmount,
            withdrawalFee = result.withdrawalFee,
            isDestinationLoading = changeByUser,
        )
    }
}
