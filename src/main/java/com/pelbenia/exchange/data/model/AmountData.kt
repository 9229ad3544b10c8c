/*
 * A parcelable value pairing a fiat amount with a crypto amount, each with its currency string;
 * BigDecimal keeps the decimals exact.
 */
package com.pelbenia.exchange.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class AmountData(
    val fiatAmount: BigDecimal,
    val fiatCurrency: String,
    val cryptoAmount: BigDecimal,
    val cryptoCurrency: String
) : Parcelable
