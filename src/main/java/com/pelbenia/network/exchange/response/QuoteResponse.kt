package com.pelbenia.network.exchange.response

import android.os.Parcelable
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.ExchangeLimit
import com.squareup.moshi.Json
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A price the exchange holds for a short time: rates, fees and the limits that apply to this
 * exchange type. It travels between screens as a navigation argument.
 */
@Parcelize
data class QuoteResponse(
    @Json(name = "quote_id") val quoteId: String,
    @Json(name = "type") val type: ExchangeType,
    @Json(name = "exchange_rate") val exchangeRate: BigDecimal?,
    @Json(name = "from_fee_currency") val fromFeeCurrency: FeeCurrency?,
    @Json(name = "to_fee_currency") val toFeeCurrency: FeeCurrency?,
    @Json(name = "to_fee") val toFee: BigDecimal?,
    @Json(name = "buy_ach_fees") val buyAchFees: AchFees?,
    @Json(name = "buy_card_fees_percent") val buyCardFeesPercent: Float?,
    @Json(name = "instant_ach_fees") val instantAchFees: InstantAchFees?,
    @Json(name = "minimum_value_usd") val minimumValueUsd: BigDecimal?,
    @Json(name = "maximum_value_usd") val maximumValueUsd: BigDecimal?,
    @Json(name = "current_limits") val currentLimits: List<ExchangeLimit>?,
    /** Epoch milliseconds after which the server no longer honours this quote. */
    @Json(name = "expires_at") val expiresAt: Long,
) : Parcelable {
    @IgnoredOnParcel
    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expiresAt
}
