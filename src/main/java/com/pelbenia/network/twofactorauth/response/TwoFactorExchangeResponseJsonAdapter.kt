/*
 * Converts TwoFactorExchangeResponse to and from a JSON object whose only required member is the
 * string updateCode. fromJson matches each member name against a fixed options table, keeps
 * updateCode, skips anything else and builds the response once the object closes; toJson writes
 * that one member back.
 */
package com.pelbenia.network.twofactorauth.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TwoFactorExchangeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TwoFactorExchangeResponse>() {
  /**
   * selectName returns 0 for updateCode and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateCode")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TwoFactorExchangeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TwoFactorExchangeResponse {
    var updateCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once instead of counting as absent; if the name repeats, the later
        // value wins.
        0 -> updateCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateCode",
            "updateCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read, so {"other":1} skips other and then fails here
    // as a missing property.
    return TwoFactorExchangeResponse(
        updateCode = updateCode ?: throw Util.missingProperty("updateCode", "updateCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwoFactorExchangeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateCode")
    stringAdapter.toJson(writer, value_.updateCode)
    writer.endObject()
  }
}
