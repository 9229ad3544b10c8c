/*
 * Handles an amount entered in destination crypto. It prices that amount in fiat, derives the
 * needed source crypto through the quote, and then prices the source side in fiat, returning all
 * four values with both fee estimates.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

internal class ConvertDestinationCryptoAmount(
    private val amountConverter: AmountConverter
) : InputConverter {
    override suspend operator fun invoke(
        amount: BigDecimal,
        changeByUser: Boolean,
        sourceCurrency: String,
        destinationCurrency: String,
        quoteResponse: QuoteResponse
    ): InputConverter.Result {
        val destinationCrypto = amount
        val destinationFiat = amountConverter.cryptoToFiat(amount, destinationCurrency)
        val result = amountConverter.convertDestinationCryptoToSourceCrypto(
            amount,
            sourceCurrency,
            destinationCurrency,
            quoteResponse
        )
        // Must follow the conversion, since source fiat is priced from the derived source crypto
        // amount.
        val sourceFiat = amountConverter.cryptoToFiat(result.convertedAmount, sourceCurrency)

        // The changeByUser flag is passed straight through rather than set as a loading flag.
        return InputConverter.Result(
            sourceFiat = sourceFiat,
            sourceCrypto = result.convertedAmount,
            depositFee = result.depositFee,
            destinationFiat = destinationFiat,
            destinationCrypto = destinationCrypto,
            withdrawalFee = result.withdrawalFee,
            changeByUser = changeByUser,
        )
    }
}
