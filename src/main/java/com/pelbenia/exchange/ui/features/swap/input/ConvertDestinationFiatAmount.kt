/*
 * Handles an amount entered in destination fiat. It turns that into destination crypto at the
 * repository rate, derives the needed source crypto through the quote, and prices that in fiat,
 * returning both fee estimates alongside.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

internal class ConvertDestinationFiatAmount(
    private val amountConverter: AmountConverter
) : InputConverter {
    override suspend operator fun invoke(
        amount: BigDecimal,
        changeByUser: Boolean,
        sourceCurrency: String,
        destinationCurrency: String,
        quoteResponse: QuoteResponse
    ): InputConverter.Result {
        val destinationFiat = amount
        // If no rate exists this is zero, and that zero is what the quote conversion then
        // receives.
        val destinationCrypto = amountConverter.fiatToCrypto(amount, destinationCurrency)
        val result = amountConverter.convertDestinationCryptoToSourceCrypto(
            destinationCrypto,
            sourceCurrency,
            destinationCurrency,
            quoteResponse
        )
        val sourceFiat = amountConverter.cryptoToFiat(result.convertedAmount, sourceCurrency)

        // changeByUser is reported as isSourceLoading, the side this call recalculated.
        return InputConverter.Result(
            sourceFiat = sourceFiat,
            sourceCrypto = result.convertedAmount,
            depositFee = result.depositFee,
            destinationFiat = destinationFiat,
            destinationCrypto = destinationCrypto,
            withdrawalFee = result.withdrawalFee,
            isSourceLoading = changeByUser,
        )
    }
}
