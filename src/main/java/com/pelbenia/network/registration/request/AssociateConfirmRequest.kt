/*
 * Request body carrying one confirmation code, serialized under the JSON key confirmation_code.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociateConfirmRequest(@Json(name = "confirmation_code") val confirmationCode: String)
