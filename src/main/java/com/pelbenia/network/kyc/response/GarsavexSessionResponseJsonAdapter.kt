/*
 * Converts GarsavexSessionResponse to and from a JSON object with Moshi. fromJson reads the object
 * once, matching each key against a fixed option list and decoding values into nullable locals
 * with one shared String adapter. Only after the object closes does it require all three fields.
 * toJson writes the same three keys in a fixed order.
 */
package com.pelbenia.network.kyc.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarsavexSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GarsavexSessionResponse>() {
  /**
   * The option indices 0, 1 and 2 select the branches in fromJson, so the key order here must
   * match the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "vendor_data", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  override fun toString(): String = "GeneratedJsonAdapter(GarsavexSessionResponse)"

  override fun fromJson(reader: JsonReader): GarsavexSessionResponse {
    var sessionId: String? = null
    var vendorData: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
      // instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "session_id", reader)
        }
        1 -> {
          vendorData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorData",
              "vendor_data", reader)
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        else -> {
          // Unknown keys are skipped along with their values, so extra server fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error here.
    return GarsavexSessionResponse(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
        vendorData = vendorData ?: throw Util.missingProperty("vendorData", "vendor_data", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GarsavexSessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("vendor_data")
    stringAdapter.toJson(writer, value.vendorData)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
