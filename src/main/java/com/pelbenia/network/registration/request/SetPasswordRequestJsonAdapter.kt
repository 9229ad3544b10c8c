/*
 * Converts SetPasswordRequest to and from a JSON object with the keys code, password,
 * second_factor_code and second_factor_backup. fromJson reads the keys in any order into local
 * variables and records in a bitmask which of the two optional keys appeared. It then builds the
 * object with the plain constructor, or, if an optional key was absent, with a cached reflective
 * constructor that fills in defaults. toJson writes all four keys in a fixed order.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetPasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetPasswordRequest>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "password",
        "second_factor_code", "second_factor_backup")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondFactorCode")

    @Volatile
    private var constructorRef: Constructor<SetPasswordRequest>? = null

    /**
     * The capacity of 40 fits exactly: 21 characters of prefix, 18 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SetPasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SetPasswordRequest {
        var code: String? = null
        var password: String? = null
        var secondFactorCode: String? = null
        var secondFactorBackup: String? = null
        // Every bit starts set. Bit 2 is cleared when second_factor_code is read and bit 3 when
        // second_factor_backup is read, so a bit still set marks a parameter that takes its
        // default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here, while an absent key
                    // fails after endObject with a missing-property error; if a key repeats, the
                    // last value wins.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                }
                2 -> {
                    secondFactorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    secondFactorBackup = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared, meaning both optional keys were present and no
        // defaults are needed.
        if (mask == -13) {
            return SetPasswordRequest(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                secondFactorCode = secondFactorCode,
                secondFactorBackup = secondFactorBackup
            )
        } else {
            // Example: if only second_factor_code is present, mask is -5 and bit 3 is still set,
            // so this constructor, which takes the mask plus a marker, supplies the default for
            // secondFactorBackup.
            val localConstructor: Constructor<SetPasswordRequest> = this.constructorRef ?:
                SetPasswordRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                secondFactorCode,
                secondFactorBackup,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written, so callers that need nulls must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SetPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        // Optional names are written even when their value is null; whether such a pair shows up
        // in the output depends on the writer's null handling.
        writer.name("second_factor_code")
        nullableStringAdapter.toJson(writer, value_.secondFactorCode)
        writer.name("second_factor_backup")
        nullableStringAdapter.toJson(writer, value_.secondFactorBackup)
        writer.endObject()
    }
}
