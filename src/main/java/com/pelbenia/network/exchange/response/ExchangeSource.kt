package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.model.PaymentInstrument
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * One side of an exchange order: what left or reached which currency, with its on-chain
 * transaction and, for a sell, the card or bank that received the money.
 */
data class ExchangeSource(
    @Json(name = "currency") val currency: String,
    @Json(name = "currency_amount") val currencyAmount: BigDecimal,
    @Json(name = "transaction_id") val transactionId: String?,
    @Json(name = "usd_amount") val usdAmount: BigDecimal?,
    @Json(name = "usd_fee") val usdFee: BigDecimal?,
    @Json(name = "payment_instrument") val paymentInstrument: PaymentInstrument?,
)
