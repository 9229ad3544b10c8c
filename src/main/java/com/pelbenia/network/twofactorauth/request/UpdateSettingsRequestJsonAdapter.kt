/*
 * A Moshi adapter for UpdateSettingsRequest that maps the three boolean keys buy, sending and
 * achSell. fromJson collects each flag into a nullable local and requires all three before
 * building the object. toJson always writes the three keys in that fixed order. One Boolean
 * adapter is shared by all three fields.
 */
package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateSettingsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateSettingsRequest>() {
  /**
   * selectName returns the index into this list, so the 0, 1 and 2 branches below must stay in the
   * same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buy", "sending", "achSell")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "buy")

  /**
   * 43 is a 21-character prefix, the 21-character class name and ')'.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateSettingsRequest").append(')') }

  /**
   * For example, {"buy":true,"sending":false} ends with achSell still null and throws
   * missingProperty for achSell. Extra keys such as "x" are skipped.
   */
  public override fun fromJson(reader: JsonReader): UpdateSettingsRequest {
    var buy: Boolean? = null
    var sending: Boolean? = null
    var achSell: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // buy
          buy = booleanAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("buy", "buy", reader)
        }
        1 -> {
          // sending
          sending = booleanAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("sending",
              "sending", reader)
        }
        2 -> {
          // achSell
          achSell = booleanAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("achSell",
              "achSell", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateSettingsRequest(
        buy = buy ?: throw Util.missingProperty("buy", "buy", reader),
        sending = sending ?: throw Util.missingProperty("sending", "sending", reader),
        achSell = achSell ?: throw Util.missingProperty("achSell", "achSell", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateSettingsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buy")
    booleanAdapter.toJson(writer, value_.buy)
    writer.name("sending")
    booleanAdapter.toJson(writer, value_.sending)
    writer.name("achSell")
    booleanAdapter.toJson(writer, value_.achSell)
    writer.endObject()
  }
}
