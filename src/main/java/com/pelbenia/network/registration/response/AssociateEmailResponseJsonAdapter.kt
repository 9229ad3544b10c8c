/*
 * Converts between a JSON object and AssociateEmailResponse using Moshi's streaming reader and
 * writer. fromJson matches each name against a one-entry option table, reads the matching value
 * through a String adapter from the supplied Moshi, and skips all other names. toJson writes the
 * one field back through the same adapter.
 */
package com.pelbenia.network.registration.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssociateEmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssociateEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "sessionKey")

    override fun fromJson(reader: JsonReader): AssociateEmailResponse {
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "sessionKey" appears twice, the later value wins. A JSON null fails here at
                // once rather than at the missing-property check.
                0 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                        "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached for {} or for an object with only unknown names, such as {"id":1}.
        return AssociateEmailResponse(
            sessionKey = sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssociateEmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value_.sessionKey)
        writer.endObject()
    }

    /**
     * A capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AssociateEmailResponse").append(')') }
}
