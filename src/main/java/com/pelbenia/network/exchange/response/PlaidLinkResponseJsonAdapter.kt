/*
 * Converts between JSON objects and PlaidLinkResponse through Moshi. fromJson walks the object's
 * keys and reads only "link_token", through a string adapter obtained from the supplied Moshi.
 * toJson writes that same single key back through the same adapter.
 */
package com.pelbenia.network.exchange.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaidLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaidLinkResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("link_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "linkToken")

    override fun fromJson(reader: JsonReader): PlaidLinkResponse {
        var linkToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "link_token" and -1 for any other key.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once rather than leaving linkToken unset.
                0 -> linkToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("linkToken", "link_token", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "link_token" never appeared, this throws; if it appeared twice, the last value wins.
        return PlaidLinkResponse(linkToken = linkToken ?: throw Util.missingProperty("linkToken", "link_token", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlaidLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_token")
        stringAdapter.toJson(writer, value_.linkToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaidLinkResponse)"
}
