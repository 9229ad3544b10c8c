/*
 * Wraps the Items array of a find reply as a list of LoqateAddress entries.
 */
package com.pelbenia.network.loqate.response

import com.pelbenia.network.loqate.model.LoqateAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateFindResponse(
    @Json(name = "Items")
    val items: List<LoqateAddress>
)
