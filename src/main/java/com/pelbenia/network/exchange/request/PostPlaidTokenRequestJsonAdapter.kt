package com.pelbenia.network.exchange.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CLASS - DO NOT EDIT!
 */
public class PostPlaidTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostPlaidTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("public_token", "mask")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mask")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PostPlaidTokenRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PostPlaidTokenRequest {
    var token: String? = null
    var mask: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "public_token", reader)
        1 -> mask = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostPlaidTokenRequest(
        token = token ?: throw Util.missingProperty("token", "public_token", reader),
        mask = mask
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PostPlaidTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("public_token")
    stringAdapter.toJson(writer, value.token)
    writer.name("mask")
    nullableStringAdapter.toJson(writer, value.mask)
    writer.endObject()
  }
}
