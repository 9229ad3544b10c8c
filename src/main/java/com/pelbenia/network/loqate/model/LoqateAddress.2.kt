/*
 * Models one search entry read from the JSON keys Id, Text and Type.
 */
package com.pelbenia.network.loqate.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

private const val TYPE_ADDRESS = "Address"
@JsonClass(generateAdapter = true)
data class LoqateAddress(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Text")
    val text: String,
    @Json(name = "Type")
    val type: String
) {
    /**
     * Exact, case-sensitive match; any other type string returns false.
     */
    fun isAddress(): Boolean {
        return type == TYPE_ADDRESS
    }
}
