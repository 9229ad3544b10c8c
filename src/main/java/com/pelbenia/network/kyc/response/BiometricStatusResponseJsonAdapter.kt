/*
 * Maps BiometricStatusResponse to and from a JSON object whose status key is handled by Moshi's
 * adapter for BiometricStatus. Unknown keys are skipped, and a repeated status key keeps the last
 * value. A null or missing status throws before any object is built.
 */
package com.pelbenia.network.kyc.response

import com.pelbenia.network.kyc.type.BiometricStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BiometricStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BiometricStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val biometricStatusAdapter: JsonAdapter<BiometricStatus> =
      moshi.adapter(BiometricStatus::class.java, emptySet(), "status")

  /**
   * The capacity of 45 is 21 prefix characters, 23 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BiometricStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): BiometricStatusResponse {
    var status: BiometricStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for status and -1 for any name outside options.
      when (reader.selectName(options)) {
        0 -> status =
            biometricStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-status check, so a well-formed object with no status key
    // still throws.
    reader.endObject()
    return BiometricStatusResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BiometricStatusResponse?) {
    // Null is rejected here, and nullSafe() handles nulls around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    biometricStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
