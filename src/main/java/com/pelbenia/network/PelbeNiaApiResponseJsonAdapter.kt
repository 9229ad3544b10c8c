/*
 * Reads and writes the generic reply envelope through Moshi, with the payload type supplied at
 * runtime. The constructor checks that exactly one type argument arrived and builds the payload
 * adapter from it. fromJson then loops over the keys and routes result, error and data to their
 * adapters. toJson writes all three keys, passing nulls to the nullable adapters.
 */
package com.pelbenia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class PelbeNiaApiResponseJsonAdapter<T>(
    moshi: Moshi, types: Array<out Type>
) : JsonAdapter<PelbeNiaApiResponse<T>>() {
    override fun toString(): kotlin.String {
        // Capacity 43 fits "GeneratedJsonAdapter(PelbeNiaApiResponse)": 20 + 1 + 21 + 1
        // characters.
        return buildString(43) {
            append("GeneratedJsonAdapter").append('(').append("PelbeNiaApiResponse").append(')')
        }
    }

    /**
     * Options indices map to the when branches in fromJson: 0 is result, 1 is error and 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "error", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")
    private val nullablePelbeNiaApiResponseErrorAdapter: JsonAdapter<PelbeNiaApiResponseError?> =
        moshi.adapter(PelbeNiaApiResponseError::class.java, emptySet(), "error")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?>

    init {
        // Exactly one type must match the single variable T, so a reply typed with one payload
        // class passes a one-element array. Any other count throws IllegalArgumentException, with
        // the received count in the message.
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting ")
                append(1)
                append(" type for generic type variables [")
                append("T")
                append("]")
                append(", but received ")
                append(types.size)
            }
        }

        // Assigned in init only after the size check, so types[0] is known to exist here.
        nullableTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PelbeNiaApiResponse<T> {
        var result: String? = null
        var error: PelbeNiaApiResponseError? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                }
                1 -> {
                    // The error object goes through its own adapter, so that adapter's rule that
                    // code is required applies inside the envelope too.
                    error = nullablePelbeNiaApiResponseErrorAdapter.fromJson(reader)
                }
                2 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only result is required: a reply lacking it throws, while a missing error or data stays
        // null.
        return PelbeNiaApiResponse<T>(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            error = error,
            data = data
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PelbeNiaApiResponse<T>?) {
        if (value == null) {
            // Null is refused; wrap the adapter with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("error")
        nullablePelbeNiaApiResponseErrorAdapter.toJson(writer, value.error)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
