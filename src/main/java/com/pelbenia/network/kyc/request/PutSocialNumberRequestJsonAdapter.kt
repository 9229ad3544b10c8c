/*
 * Converts PutSocialNumberRequest to and from a JSON object with one ssn key, and hands the string
 * value to Moshi's String adapter. Reading accepts the keys in any order and skips unknown ones.
 * It fails on a null or absent ssn, and writing refuses a null request.
 */
package com.pelbenia.network.kyc.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PutSocialNumberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PutSocialNumberRequest>() {
  /**
   * selectName returns 0 for ssn, which is the first branch below, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssn")

  /**
   * The capacity of 44 is 21 prefix characters, 22 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PutSocialNumberRequest").append(')') }

  override fun fromJson(reader: JsonReader): PutSocialNumberRequest {
    var ssn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ssn =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssn", "ssn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PutSocialNumberRequest(
        ssn = ssn ?: throw Util.missingProperty("ssn", "ssn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PutSocialNumberRequest?) {
    // A null request is rejected here, so callers that need nulls wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssn")
    stringAdapter.toJson(writer, value_.ssn)
    writer.endObject()
  }
}
