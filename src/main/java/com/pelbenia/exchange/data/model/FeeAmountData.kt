package com.pelbenia.exchange.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A network fee as the user sees it: in the crypto the network charges and in the chosen fiat.
 * [included] tells whether the fee is taken from the same wallet as the amount (so it adds to what
 * the balance must cover) or from another one, as the gas of a token transfer is.
 */
@Parcelize
data class FeeAmountData(
    val cryptoAmount: BigDecimal,
    val cryptoCurrency: String,
    val fiatAmount: BigDecimal,
    val fiatCurrency: String,
    val included: Boolean,
) : Parcelable
