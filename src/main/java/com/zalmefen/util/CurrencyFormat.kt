/*
 * Currency-code checks and fiat formatting; the extension formatter delegates to
 * formatFiatAmountForUi and can append the upper-cased code.
 */
package com.zalmefen.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

private val ERC20_CODES = setOf("usdt", "usdc", "dai", "shib", "link", "uni", "matic", "bat")

/**
 * The match ignores case, so "USDT" counts but a code outside the fixed set does not.
 */
fun String.isErc20(): Boolean = lowercase() in ERC20_CODES

fun String?.isXrp(): Boolean = equals("xrp", ignoreCase = true)

/**
 * Two decimals in the currency's own style for the locale, e.g. "$1,234.50" or, without the
 * symbol and with the name, "1,234.50 USD".
 */
fun BigDecimal.formatFiatForUi(
    currency: String,
    showCurrencyName: Boolean = false,
    showCurrencySymbol: Boolean = true,
    locale: Locale = Locale.getDefault(),
): String {
    val text = formatFiatForUi(this, currency, showCurrencySymbol, appendZeroIfEmpty = true, formatLocale = locale)
    return if (showCurrencyName) "$text ${currency.uppercase()}" else text
}

@JvmName("formatFiatAmountForUi")
fun formatFiatForUi(
    amount: BigDecimal,
    isoCurrencyCode: String,
    formatSymbol: Boolean,
    appendZeroIfEmpty: Boolean,
    formatLocale: Locale,
): String {
    val format = NumberFormat.getCurrencyInstance(formatLocale) as DecimalFormat
    // An unknown code leaves the locale's default currency in place, because runCatching absorbs
    // the exception from Currency.getInstance.
    val currency = runCatching { Currency.getInstance(isoCurrencyCode.uppercase()) }.getOrNull()
    if (currency != null) format.currency = currency
    if (!formatSymbol) {
        // Blanking the symbol can leave a space beside the number, which the final trim removes.
        format.decimalFormatSymbols = format.decimalFormatSymbols.apply { currencySymbol = "" }
    }
    format.minimumFractionDigits = if (appendZeroIfEmpty) 2 else 0
    format.maximumFractionDigits = 2
    // The amount is rounded half up to cents first, so 1.005 becomes 1.01. With appendZeroIfEmpty,
    // 2 prints as "2.00"; without it, as "2".
    return format.format(amount.setScale(2, RoundingMode.HALF_UP)).trim()
}
