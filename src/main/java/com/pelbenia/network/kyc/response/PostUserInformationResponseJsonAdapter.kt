/*
 * Reads and writes PostUserInformationResponse as a JSON object with one status key, and passes
 * the value through Moshi's adapter for KycExpressStatus. fromJson collects status while it walks
 * the object's keys, and it builds the response only after endObject.
 */
package com.pelbenia.network.kyc.response

import com.pelbenia.network.kyc.type.KycExpressStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostUserInformationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostUserInformationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val kycExpressStatusAdapter: JsonAdapter<KycExpressStatus> =
      moshi.adapter(KycExpressStatus::class.java, emptySet(), "status")

  /**
   * The capacity of 49 is the 21-character prefix, the 27-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PostUserInformationResponse").append(')') }

  override fun fromJson(reader: JsonReader): PostUserInformationResponse {
    var status: KycExpressStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status throws here instead of being stored.
        0 -> status =
            kycExpressStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostUserInformationResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostUserInformationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    kycExpressStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
