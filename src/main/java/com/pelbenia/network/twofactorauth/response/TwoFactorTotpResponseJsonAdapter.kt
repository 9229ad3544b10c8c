/*
 * Converts a TwoFactorTotpResponse between JSON and Kotlin. fromJson collects code and url in any
 * order, ignores other keys, and fails unless both arrive as non-null strings; toJson writes code
 * and then url.
 */
package com.pelbenia.network.twofactorauth.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) on TwoFactorTotpResponse;
 * without it the authenticator set-up answer cannot be read.
 */
internal class TwoFactorTotpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TwoFactorTotpResponse>() {
  /** Index 0 is code, 1 is url, as in the when branches of fromJson. */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "url")

  /**
   * A non-null String adapter shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(TwoFactorTotpResponse)"

  override fun fromJson(reader: JsonReader): TwoFactorTotpResponse {
    var code: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once with the Kotlin and JSON names, which are the same here.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          reader.skipName()
          // selectName left the unmatched name unread, so skipName must come before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"x"} passes the loop but throws missingProperty for code at this point.
    return TwoFactorTotpResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwoFactorTotpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
