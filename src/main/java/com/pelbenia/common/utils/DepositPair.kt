/*
 * Parcelable holder for the regular and instant deposit amounts, as returned by the exchange
 * calculator's deposit-for-withdrawal calculation.
 */
package com.pelbenia.common.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class DepositPair(val depositRegular: BigDecimal, val depositInstant: BigDecimal) :
    Parcelable
