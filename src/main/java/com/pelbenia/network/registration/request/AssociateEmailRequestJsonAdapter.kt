/*
 * Converts AssociateEmailRequest to and from a JSON object with the keys email, password, token
 * and subscribe. fromJson fills one nullable local per key as names arrive in any order, skips
 * unknown names, and builds the request only when all four are present. toJson writes the four
 * keys in a fixed order, and one string adapter serves all three text fields.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts JSON to/from [AssociateEmailRequest].
 *
 * @see AssociateEmailRequest
 */
internal class AssociateEmailRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AssociateEmailRequest>() {
  /**
   * Option indices follow this order, so selectName returning 2 means token; reordering these
   * names requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "token",
      "subscribe")

  /**
   * Shared by email, password and token despite being named for email.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "subscribe")

  override fun toString(): String = "GeneratedJsonAdapter(AssociateEmailRequest)"

  override fun fromJson(reader: JsonReader): AssociateEmailRequest {
    reader.beginObject()
    var email: String? = null
    var password: String? = null
    var token: String? = null
    var subscribe: Boolean? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, while JSON null for any key throws at once
      // rather than counting as absent.
      when (reader.selectName(options)) {
          0 -> {
              email = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("email", "email", reader)
          }
          1 -> {
              password = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("password", "password", reader)
          }
          2 -> {
              token = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("token", "token", reader)
          }
          3 -> {
              subscribe = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("subscribe", "subscribe", reader)
          }
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Each absent key throws here; for {"email":"a","password":"b","token":"c"} the first three
    // checks pass and the check on subscribe fails.
    return AssociateEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        subscribe = subscribe ?: throw Util.missingProperty("subscribe", "subscribe", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssociateEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("subscribe")
    booleanAdapter.toJson(writer, value.subscribe)
    writer.endObject()
  }
}
