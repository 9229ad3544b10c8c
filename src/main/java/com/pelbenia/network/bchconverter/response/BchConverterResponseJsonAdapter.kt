/*
 * Reads and writes BchConverterResponse JSON by hand through Moshi's streaming reader and writer,
 * using one String adapter for both fields. fromJson collects each field into a nullable local and
 * builds the object only after the whole JSON object has been consumed, so key order in the input
 * does not matter.
 */
package com.pelbenia.network.bchconverter.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BchConverterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BchConverterResponse>() {
    /**
     * selectName returns an index into this list, so legacy_address is 0 and cash_address is 1,
     * matching the when branches below.
     */
    private val options = JsonReader.Options.of("legacy_address", "cash_address")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "legacyAddress")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BchConverterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BchConverterResponse {
        var legacyAddress: String? = null
        var cashAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is caught only
                // after endObject.
                0 -> legacyAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyAddress", "legacy_address", reader)
                1 -> cashAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashAddress", "cash_address", reader)
                -1 -> {
                    // Keys not in options give -1 and are skipped with their values, so extra
                    // fields in the reply are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BchConverterResponse(
            legacyAddress = legacyAddress ?: throw Util.missingProperty("legacyAddress", "legacy_address", reader),
            cashAddress = cashAddress ?: throw Util.missingProperty("cashAddress", "cash_address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BchConverterResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("legacy_address")
        stringAdapter.toJson(writer, value_.legacyAddress)
        writer.name("cash_address")
        stringAdapter.toJson(writer, value_.cashAddress)
        writer.endObject()
    }
}
