/*
 * A Moshi adapter for ConfirmAuthUpdateCodeRequest that maps the optional "update_code" key to
 * updateCode. Unlike the adapters for required fields, it never throws for a missing or null
 * value; both cases leave updateCode null.
 */
package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ConfirmAuthUpdateCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmAuthUpdateCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("update_code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "updateCode")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ConfirmAuthUpdateCodeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ConfirmAuthUpdateCodeRequest {
    var updateCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so {"update_code": null} and {} both build a request whose
        // updateCode is null.
        0 -> updateCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfirmAuthUpdateCodeRequest(
        updateCode = updateCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfirmAuthUpdateCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("update_code")
    // When updateCode is null this writes a JSON null. Unless the writer has serializeNulls set,
    // Moshi also drops the pending name, so the output is {}.
    nullableStringAdapter.toJson(writer, value_.updateCode)
    writer.endObject()
  }
}
