/*
 * Converts UpdatePhoneNumberRequest to and from a one-key JSON object, reading and writing the
 * "phone" key through the property named password. With one required field there is no bitmask or
 * reflective constructor: fromJson skips unknown keys and builds the object directly.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePhoneNumberRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePhoneNumberRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "password")

    /**
     * 46 is 21 characters of prefix, 24 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdatePhoneNumberRequest").
                append(')') }

    override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequest {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name the property password and the JSON key phone. A null value fails
                    // here, while an absent key fails at construction below.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "phone", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatePhoneNumberRequest(
            password = password ?: throw Util.missingProperty("password", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePhoneNumberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
