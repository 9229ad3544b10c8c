/*
 * Formats a BigDecimal as currency using the device locale's currency format, switched to the
 * given ISO currency with its standard number of decimal places.
 */
package com.pelbenia.common.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

/**
 * [this] as money in [currency] (ISO code), in the device's locale, with the currency's digits.
 */
fun BigDecimal.formatFiatForUi(
    currency: String,
    removeThousandsSeparator: Boolean = false,
    showCurrencySymbol: Boolean = true,
): String {
    // The cast to DecimalFormat gives access to the symbols that hiding the currency sign needs.
    val format = NumberFormat.getCurrencyInstance() as DecimalFormat
    // An unknown currency code makes getInstance throw IllegalArgumentException.
    val currencyInstance = Currency.getInstance(currency)
    format.currency = currencyInstance
    val fractionDigits = currencyInstance.defaultFractionDigits
    // defaultFractionDigits is -1 for currencies without a fixed count, so the locale's own digits
    // are kept. USD gives 2, so 1234.5 shows as $1,234.50 in an en-US locale.
    if (fractionDigits >= 0) {
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = fractionDigits
    }
    format.isGroupingUsed = !removeThousandsSeparator
    if (!showCurrencySymbol) {
        format.decimalFormatSymbols = format.decimalFormatSymbols.apply { currencySymbol = "" }
    }
    // trim drops the space left behind when the currency symbol is blanked.
    return format.format(this).trim()
}
