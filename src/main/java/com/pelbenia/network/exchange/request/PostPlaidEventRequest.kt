/*
 * Turns a Plaid Link event into a request whose only field is a JSON string. That string holds the
 * event's metadata plus its name, and Moshi then sends it as the text value of
 * "plaid_callback_event".
 */
package com.pelbenia.network.exchange.request

import com.plaid.link.event.LinkEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.encodeToString

@JsonClass(generateAdapter = true)
data class PostPlaidEventRequest(
    @Json(name = "plaid_callback_event") val eventJson: String
) {
    companion object {
        fun from(event: LinkEvent): PostPlaidEventRequest {
            // Because the name is added after the metadata is copied, it replaces any "event_name"
            // key the metadata already had.
            val eventMap = event.metadata.toMap()
                .toMutableMap()
                .apply { put("event_name", event.eventName.json) }

            // Moshi's Json annotation is imported above, so the serializer is referenced by its full name
            return PostPlaidEventRequest(
                eventJson = kotlinx.serialization.json.Json.encodeToString<MutableMap<String, String>>(eventMap)
            )
        }
    }
}
