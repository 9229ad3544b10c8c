/*
 * Holds the server's latest version string and whether updating is forced, read from snake_case
 * JSON keys.
 */
package com.pelbenia.network.appversion.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestAppVersionResponse(
    @Json(name = "latest_app_version") val version: String,
    @Json(name = "force_update") val forceUpdate: Boolean
)
