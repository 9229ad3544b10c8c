/*
 * Converts SignInRequest to and from a JSON object with the keys email, password, token,
 * second_factor_code and second_factor_backup. fromJson reads the keys in any order into local
 * variables and tracks in a bitmask which optional keys appeared. It then builds the object with
 * the plain constructor when both optional keys were present, and otherwise with a cached
 * reflective constructor that applies defaults. toJson writes all five keys in a fixed order.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInRequest>() {
    /**
     * The when branches in fromJson match these positions, because selectName returns a name's
     * index here or -1 for an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "token",
            "second_factor_code", "second_factor_backup")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondFactorCode")

    @Volatile
    private var constructorRef: Constructor<SignInRequest>? = null

    /**
     * 35 is exactly 21 characters of prefix, 13 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SignInRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SignInRequest {
        var email: String? = null
        var password: String? = null
        var token: String? = null
        var secondFactorCode: String? = null
        var secondFactorBackup: String? = null
        // Bit positions follow constructor parameter order, so the two optional fields use bits 3
        // and 4 because email, password and token take positions 0 to 2. A bit left set means the
        // parameter takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails here. A missing key fails only after
                    // endObject, and a repeated key keeps its last value.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                }
                2 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                        reader)
                }
                3 -> {
                    secondFactorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    secondFactorBackup = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 (8) and 4 (16) cleared, so both optional keys were read and the
        // direct constructor call is enough.
        if (mask == -25) {
            return SignInRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                secondFactorCode = secondFactorCode,
                secondFactorBackup = secondFactorBackup
            )
        } else {
            // Example: with only second_factor_backup present, mask is -9 and bit 3 is still set,
            // so the reflective constructor fills in the default for secondFactorCode. The
            // trailing null passed below fills the marker parameter.
            val localConstructor: Constructor<SignInRequest> = this.constructorRef ?:
                SignInRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                token ?: throw Util.missingProperty("token", "token", reader),
                secondFactorCode,
                secondFactorBackup,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written; callers must use nullSafe() to encode nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SignInRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        // The optional names are written even for null values, and the writer's null handling
        // decides whether those pairs reach the output.
        writer.name("second_factor_code")
        nullableStringAdapter.toJson(writer, value_.secondFactorCode)
        writer.name("second_factor_backup")
        nullableStringAdapter.toJson(writer, value_.secondFactorBackup)
        writer.endObject()
    }
}
