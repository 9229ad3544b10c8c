/*
 * Maps LoqateAddress to and from a JSON object keyed Id, Text and Type. fromJson reads the object
 * in one pass, matching each key against options by position and passing every value to one shared
 * String adapter, then builds the object only once all three are set; toJson writes the keys back
 * in that fixed order.
 */
package com.pelbenia.network.loqate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoqateAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoqateAddress>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Text", "Type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = "GeneratedJsonAdapter(LoqateAddress)"

    override fun fromJson(reader: JsonReader): LoqateAddress {
        var id: String? = null
        var text: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails here at once; a key left out fails only after
                // the object closes.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
                    reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "Text", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "Type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins; for example {"Id":"a","Id":"b"} gives id "b".
        return LoqateAddress(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            text = text ?: throw Util.missingProperty("text", "Text", reader),
            type = type ?: throw Util.missingProperty("type", "Type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoqateAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
