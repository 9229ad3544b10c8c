/*
 * Converts AssociateConfirmRequest to and from a JSON object whose one recognised key is
 * confirmation_code. fromJson scans the object's names, keeps the last value given for that key
 * and skips every other name, then builds the request. toJson writes that single key, and both
 * directions share one string adapter obtained at construction.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts JSON to/from [AssociateConfirmRequest].
 *
 * @see AssociateConfirmRequest
 */
internal class AssociateConfirmRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AssociateConfirmRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmation_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "confirmationCode")

  override fun toString(): String = "GeneratedJsonAdapter(AssociateConfirmRequest)"

  override fun fromJson(reader: JsonReader): AssociateConfirmRequest {
    reader.beginObject()
    var confirmationCode: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for confirmation_code and -1 for any other name, so
      // {"confirmation_code":"a","x":1} stores the code and then skips x together with its value.
      when (reader.selectName(options)) {
          0 -> {
              confirmationCode = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("confirmationCode", "confirmation_code",
                      reader)
          }
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // An empty object {} never enters the loop and leaves confirmationCode null, so construction
    // throws for the missing property.
    return AssociateConfirmRequest(
        confirmationCode = confirmationCode ?:
            throw Util.missingProperty("confirmationCode", "confirmation_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssociateConfirmRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmation_code")
    stringAdapter.toJson(writer, value.confirmationCode)
    writer.endObject()
  }
}
