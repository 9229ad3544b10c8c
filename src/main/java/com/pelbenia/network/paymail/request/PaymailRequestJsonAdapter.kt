/*
 * Reads and writes PaymailRequest as a JSON object with the keys paymail and xpub, in the shape of
 * a Moshi-generated adapter. fromJson walks the object once, matches each name against a
 * precomputed options table, and builds the request only after the object closes. toJson always
 * writes both keys, so a null xpub becomes an explicit JSON null.
 */
package com.pelbenia.network.paymail.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class PaymailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymail", "xpub")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "xpub")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymailRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymailRequest {
    var paymail: String? = null
    var xpub: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for paymail, 1 for xpub) or -1 for any
      // other key.
      when (reader.selectName(options)) {
        0 -> paymail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymail",
            "paymail", reader)
        1 -> xpub = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A paymail that is present but null has already thrown inside the loop, and an absent paymail
    // throws here.
    return PaymailRequest(
        paymail = paymail ?: throw Util.missingProperty("paymail", "paymail", reader),
        xpub = xpub
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymail")
    stringAdapter.toJson(writer, value.paymail)
    writer.name("xpub")
    nullableStringAdapter.toJson(writer, value.xpub)
    writer.endObject()
  }
}
