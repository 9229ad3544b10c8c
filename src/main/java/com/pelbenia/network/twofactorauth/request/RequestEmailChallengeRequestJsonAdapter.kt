/*
 * A Moshi adapter that converts RequestEmailChallengeRequest to and from a JSON object with one
 * required "email" string. An unknown key is skipped together with its value, which leaves the
 * reader on the next key. A null email throws unexpectedNull at once. A missing email throws
 * missingProperty after endObject.
 */
package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RequestEmailChallengeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestEmailChallengeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * The capacity of 50 fits exactly: a 21-character prefix, the 28-character class name and ')'.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RequestEmailChallengeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RequestEmailChallengeRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // email
          email = stringAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("email", "email",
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
    return RequestEmailChallengeRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RequestEmailChallengeRequest?) {
    // Only a non-null value is accepted; wrapping this adapter with nullSafe() is the way to write
    // a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
