/*
 * Converts PostPlaidErrorRequest to and from a JSON object whose single key, plaid_link_error,
 * maps to errorJson. Reading skips extra keys but requires that key to be present with a non-null
 * value, and writing emits only that key.
 */
package com.pelbenia.network.exchange.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostPlaidErrorRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostPlaidErrorRequest>() {
  /**
   * Encodes the key once, so selectName returns 0 on a match and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaid_link_error")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "errorJson")

  override fun fromJson(reader: JsonReader): PostPlaidErrorRequest {
    var errorJson: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values, and if the key appears more than once,
      // the last value wins.
      when (reader.selectName(options)) {
        0 -> errorJson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorJson",
            "plaid_link_error", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // If the key never appeared, errorJson is still null here, so missingProperty is thrown before
    // any object is built.
    return PostPlaidErrorRequest(
      errorJson = errorJson ?: throw Util.missingProperty("errorJson", "plaid_link_error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostPlaidErrorRequest?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("plaid_link_error")
    stringAdapter.toJson(writer, value.errorJson)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostPlaidErrorRequest)"
}
