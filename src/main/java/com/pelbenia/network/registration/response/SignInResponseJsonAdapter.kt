/*
 * Reads and writes SignInResponse as a JSON object with one "sessionKey" string, using Moshi's
 * streaming API. fromJson selects names by index in the options table, reads the match through the
 * String adapter and skips all other names. It builds the result only after the whole object is
 * consumed.
 */
package com.pelbenia.network.registration.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "sessionKey")

    override fun fromJson(reader: JsonReader): SignInResponse {
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here. A repeated name simply overwrites the earlier value.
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
        // {} or an object with only unknown names throws a missing-property error here.
        return SignInResponse(
            sessionKey = sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignInResponse?) {
        // A null value is rejected; use nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value_.sessionKey)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix + 14 for "SignInResponse" + 1 for ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SignInResponse").append(')') }
}
