/*
 * Holds the two currency-code lists from a JSON body, parsed by Moshi.
 */
package com.pelbenia.network.exchange.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedCurrenciesResponse(
    @Json(name = "supported_currencies") val currencies: List<String>,
    @Json(name = "ach_supported_currencies") val currenciesAch: List<String>
){
    /**
     * Exact, case-sensitive match; an empty ACH list gives false.
     */
    fun isAchSupportedFor(currencyCode: String) = currenciesAch.contains(currencyCode)
}
