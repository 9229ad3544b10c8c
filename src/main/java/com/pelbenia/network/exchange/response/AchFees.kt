/*
 * Holds ACH fee settings decoded from JSON by Moshi and passed between Android components as a
 * Parcelable. The fixed USD fee is a BigDecimal, and the sell percentage may be null.
 */
package com.pelbenia.network.exchange.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AchFees(
    @Json(name = "ach_fee_fixed_usd") val feeFixedUsd: BigDecimal,
    @Json(name = "ach_fee_percentage") val feePercentage: Float,
    @Json(name = "ach_sell_fee_percentage") val sellFeePercentage: Float?
) : Parcelable
