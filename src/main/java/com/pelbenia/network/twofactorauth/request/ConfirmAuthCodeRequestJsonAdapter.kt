/*
 * A Moshi adapter that reads and writes ConfirmAuthCodeRequest as a one-key JSON object holding a
 * required "code" string. fromJson scans the keys with the prebuilt options and passes the value
 * to the shared String adapter. It throws if the value is null or the key is missing. toJson
 * writes the same key back.
 */
package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConfirmAuthCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmAuthCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * The capacity of 44 is exact: 21 characters of prefix, 22 for the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConfirmAuthCodeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ConfirmAuthCodeRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "code" appears more than once, each value overwrites the one before, so the last one
        // wins.
        0 -> {
          // code
          code = stringAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("code", "code",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfirmAuthCodeRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfirmAuthCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
