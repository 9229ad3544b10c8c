package com.zalmefen.breadbox

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Decimals shown when the caller does not say. */
private const val DEFAULT_CRYPTO_DECIMALS = 5

/** The amount for display with up to [scale] decimals, followed by the upper-case [currencyCode] if given. */
fun BigDecimal.formatCryptoForUi(currencyCode: String?, scale: Int = DEFAULT_CRYPTO_DECIMALS): String =
    formatCryptoForUi(amount = this, currencyCode = currencyCode, maxDecimals = scale)

/**
 * [amount] in the device's locale with [minDecimals] to [maxDecimals] decimals, followed by the
 * upper-case [currencyCode] if given. Extra digits are cut, never rounded up, so a shown balance
 * is never more than the wallet holds.
 */
fun formatCryptoForUi(
    amount: BigDecimal,
    currencyCode: String?,
    maxDecimals: Int = DEFAULT_CRYPTO_DECIMALS,
    minDecimals: Int = 0
): String {
    val format = DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.getDefault())).apply {
        minimumFractionDigits = minDecimals
        maximumFractionDigits = maxDecimals
        roundingMode = RoundingMode.DOWN
    }
    val number = format.format(amount)
    return if (currencyCode == null) number else "$number ${currencyCode.uppercase()}"
}
