package com.zalmefen.model

/**
 * A currency the app knows: [currencyId] is how wallet lists name it, [symbol] its ticker, the two
 * colours its icon gradient.
 */
data class TokenItem(
    val currencyId: String,
    val name: String,
    val symbol: String,
    val startColor: String,
    val endColor: String,
    val isSupported: Boolean
)
