package com.zalmefen.repository

import java.math.BigDecimal
import java.math.MathContext

/**
 * Turns crypto amounts into fiat and back for display and fee estimates. Every rate goes through
 * one price table (the price of one unit of each currency, crypto or fiat, in a common unit), so
 * any pair the table holds both ends of has a rate. The app has no rates server of its own here:
 * the table is read from the setting `standin.rates` ("btc=43000,eth=2300,usd=1,eur=1.09").
 * A currency missing from the table has no rate: the getters answer null and callers show zero.
 */
class RatesRepository(prices: String? = System.getProperty(PROPERTY)) {

    private val prices: Map<String, BigDecimal> = prices.orEmpty().split(',').mapNotNull { entry ->
        val code = entry.substringBefore('=').trim().lowercase()
        val price = entry.substringAfter('=', "").trim().toBigDecimalOrNull()
        if (code.isNotEmpty() && price != null && price.signum() > 0) code to price else null
    }.toMap()

    /** What [cryptoAmount] of [cryptoCode] is worth in [fiatCode]. */
    fun getFiatForCrypto(cryptoAmount: BigDecimal, cryptoCode: String, fiatCode: String): BigDecimal? =
        rate(from = cryptoCode, to = fiatCode)?.let { cryptoAmount.multiply(it, MATH) }

    /** How much [cryptoCode] [fiatAmount] of [fiatCode] buys. */
    fun getCryptoForFiat(fiatAmount: BigDecimal, cryptoCode: String, fiatCode: String): BigDecimal? =
        rate(from = fiatCode, to = cryptoCode)?.let { fiatAmount.multiply(it, MATH) }

    private fun rate(from: String, to: String): BigDecimal? {
        val fromPrice = prices[from.lowercase()] ?: return null
        val toPrice = prices[to.lowercase()] ?: return null
        return fromPrice.divide(toPrice, MATH)
    }

    private companion object {
        const val PROPERTY = "standin.rates"
        val MATH: MathContext = MathContext.DECIMAL64
    }
}
