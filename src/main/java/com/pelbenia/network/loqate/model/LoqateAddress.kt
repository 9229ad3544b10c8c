/*
 * Holds one search result read by Moshi, and printing it shows only its text.
 */
package com.pelbenia.network.loqate.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateAddress(
    @Json(name = "Id") val id: String,
    @Json(name = "Text") val text: String,
    @Json(name = "Type") val type: String
) {
    /**
     * The match is exact and case-sensitive.
     */
    fun isAddress(): Boolean = "Address" == type

    override fun toString() = text
}
