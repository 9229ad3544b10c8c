/*
 * Reads and writes LoqateRetrieveResponse as a JSON object holding one Items array. Parsing
 * delegates the array to a Moshi list adapter whose elements are read as LoqateAddressDetails,
 * ignoring any other key; writing emits only Items through that same adapter.
 */
package com.pelbenia.network.loqate.response

import com.pelbenia.network.loqate.model.LoqateAddressDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoqateRetrieveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoqateRetrieveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    /**
     * Built once per adapter instance from the List<LoqateAddressDetails> type, so each element
     * goes through the LoqateAddressDetails adapter that Moshi resolves.
     */
    private val listOfLoqateAddressDetailsAdapter: JsonAdapter<List<LoqateAddressDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LoqateAddressDetails::class.java),
        emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(LoqateRetrieveResponse)"

    override fun fromJson(reader: JsonReader): LoqateRetrieveResponse {
        var items: List<LoqateAddressDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Items set to JSON null throws here; Items as [] yields an empty list without
                // error.
                0 -> items = listOfLoqateAddressDetailsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("items", "Items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with no Items key, as in {"Other":1}, throws a missing-property
        // error.
        return LoqateRetrieveResponse(
            items = items ?: throw Util.missingProperty("items", "Items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoqateRetrieveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        listOfLoqateAddressDetailsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
