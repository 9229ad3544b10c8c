/*
 * Builds the body that reports a Plaid Link exit to the backend: from() copies six error and
 * metadata values into a string map and encodes it as JSON text, which Moshi then sends as one
 * string under plaid_link_error.
 */
package com.pelbenia.network.exchange.request

import com.plaid.link.result.LinkExit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.encodeToString

@JsonClass(generateAdapter = true)
data class PostPlaidErrorRequest(
    @Json(name = "plaid_link_error") val errorJson: String
) {
    companion object {
        /**
         * Like PostPlaidEventRequest.from: the exit's error and metadata go as one JSON string.
         */
        fun from(exit: LinkExit): PostPlaidErrorRequest {
            // Each null becomes an empty string, so all six keys are present whatever the exit
            // carried.
            val errorMap = mutableMapOf(
                "error_code" to exit.error?.errorCode?.json.orEmpty(),
                "error_message" to exit.error?.errorMessage.orEmpty(),
                "display_message" to exit.error?.displayMessage.orEmpty(),
                "status" to exit.metadata.status?.jsonValue.orEmpty(),
                "request_id" to exit.metadata.requestId.orEmpty(),
                "link_session_id" to exit.metadata.linkSessionId.orEmpty(),
            )
            return PostPlaidErrorRequest(
                errorJson = kotlinx.serialization.json.Json.encodeToString<MutableMap<String, String>>(errorMap)
            )
        }
    }
}
