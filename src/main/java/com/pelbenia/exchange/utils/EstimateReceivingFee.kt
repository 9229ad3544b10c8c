package com.pelbenia.exchange.utils

import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

/**
 * The exchange sends the bought crypto on chain and charges that network fee, which the quote
 * states as toFee in its toFeeCurrency. Null when the quote names no such fee.
 */
class EstimateReceivingFee(private val createFeeAmountData: CreateFeeAmountData) {

    suspend operator fun invoke(
        quote: QuoteResponse,
        amount: BigDecimal,
        currency: String,
        fiat: String,
    ): FeeAmountData? {
        val fee = quote.toFee ?: return null
        val feeCurrency = quote.toFeeCurrency?.currency ?: return null
        return createFeeAmountData(
            cryptoAmount = fee,
            cryptoCurrency = feeCurrency,
            fiatCurrency = fiat,
            // Taken from the received amount when paid in the same currency.
            included = feeCurrency.equals(currency, ignoreCase = true),
        )
    }
}
