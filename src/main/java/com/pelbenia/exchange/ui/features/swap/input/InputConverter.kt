package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

/**
 * One edited amount field turned into all four amounts of the swap card and both network fees.
 * There is one implementation per editable field, since each derives the others in its own order.
 */
internal interface InputConverter {

    suspend operator fun invoke(
        amount: BigDecimal,
        changeByUser: Boolean,
        sourceCurrency: String,
        destinationCurrency: String,
        quoteResponse: QuoteResponse
    ): Result

    /**
     * The loading flags tell which side was recomputed from a value the user typed.
     */
    class Result(
        val sourceFiat: BigDecimal,
        val sourceCrypto: BigDecimal,
        val depositFee: EstimateSendingFee.Result,
        val destinationFiat: BigDecimal,
        val destinationCrypto: BigDecimal,
        val withdrawalFee: FeeAmountData?,
        val changeByUser: Boolean = false,
        val isSourceLoading: Boolean = false,
        val isDestinationLoading: Boolean = false,
    )
}
