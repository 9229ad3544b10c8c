/*
 * Reads and writes PelbeNiaApiResponseError JSON by hand through Moshi. fromJson walks the object
 * once, matches each key against the options table by index and hands each value to its field
 * adapter. toJson writes the three keys in a fixed order, nulls included. The field adapters are
 * built once at construction from the given Moshi instance.
 */
package com.pelbenia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("UNCHECKED_CAST")
class PelbeNiaApiResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PelbeNiaApiResponseError>() {
    override fun toString(): kotlin.String {
        // Capacity 48 fits "GeneratedJsonAdapter(PelbeNiaApiResponseError)": 20 + 1 + 26 + 1
        // characters.
        return buildString(48) {
            append("GeneratedJsonAdapter").append('(').append("PelbeNiaApiResponseError").append(')')
        }
    }

    /**
     * Index order here fixes the when branches below: 0 is code, 1 is server_message and 2 is
     * attempts_left.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "server_message", "attempts_left")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "attemptsLeft")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PelbeNiaApiResponseError {
        var code: String? = null
        var message: String? = null
        var attemptsLeft: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code fails at once, unlike the two nullable fields, which
                    // simply keep null.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    attemptsLeft = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in a reply
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A reply with no code key at all fails here with a missing-property error rather than
        // giving a half-filled object.
        return PelbeNiaApiResponseError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message,
            attemptsLeft = attemptsLeft
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PelbeNiaApiResponseError?) {
        if (value == null) {
            // Null is refused here; wrapping the adapter with nullSafe() writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("server_message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("attempts_left")
        nullableIntAdapter.toJson(writer, value.attemptsLeft)
        writer.endObject()
    }
}
