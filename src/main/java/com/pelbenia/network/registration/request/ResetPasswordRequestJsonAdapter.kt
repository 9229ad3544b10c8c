/*
 * Converts ResetPasswordRequest to and from a JSON object with a single email key. fromJson reads
 * names until the object ends, keeping the last email value and skipping any other name, then
 * constructs the request; toJson writes email alone.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts JSON to/from [ResetPasswordRequest].
 *
 * @see ResetPasswordRequest
 */
internal class ResetPasswordRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResetPasswordRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequest)"

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                  "email", reader)
          }
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    // endObject consumes the closing brace, leaving the reader after this object for whatever is
    // parsed next.
    reader.endObject()
    // An object without email, such as {"name":1}, reaches here with email still null and throws
    // for the missing property.
    return ResetPasswordRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordRequest?) {
    // A null value throws before beginObject, so nothing is written to the writer.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
