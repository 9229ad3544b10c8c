/*
 * Converts TwoFactorSettingsResponse to and from a JSON object with four required members: type,
 * sending, buy and achSell. fromJson collects each recognised member into a nullable local, skips
 * unknown names, and builds the response only after the object ends, so member order in the input
 * does not matter. type goes through the adapter Moshi supplies for TwoFactorAuthType, and one
 * Boolean adapter serves all three flags.
 */
package com.pelbenia.network.twofactorauth.response

import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TwoFactorSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TwoFactorSettingsResponse>() {
  /**
   * Positions in this table are the indices selectName returns: 0 type, 1 sending, 2 buy, 3
   * achSell, and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sending", "buy",
      "achSell")

  private val twoFactorAuthTypeAdapter: JsonAdapter<TwoFactorAuthType> =
      moshi.adapter(TwoFactorAuthType::class.java, emptySet(), "type")

  /**
   * The same adapter reads and writes sending, buy and achSell.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sending")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TwoFactorSettingsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TwoFactorSettingsResponse {
    var type: TwoFactorAuthType? = null
    var sending: Boolean? = null
    var buy: Boolean? = null
    var achSell: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any member throws immediately; a repeated name overwrites the earlier
        // value.
        0 -> type = twoFactorAuthTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> sending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sending",
            "sending", reader)
        2 -> buy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buy", "buy",
            reader)
        3 -> achSell = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achSell",
            "achSell", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Members are checked in declaration order, so an object missing both buy and achSell reports
    // buy.
    return TwoFactorSettingsResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        sending = sending ?: throw Util.missingProperty("sending", "sending", reader),
        buy = buy ?: throw Util.missingProperty("buy", "buy", reader),
        achSell = achSell ?: throw Util.missingProperty("achSell", "achSell", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwoFactorSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    twoFactorAuthTypeAdapter.toJson(writer, value_.type)
    writer.name("sending")
    booleanAdapter.toJson(writer, value_.sending)
    writer.name("buy")
    booleanAdapter.toJson(writer, value_.buy)
    writer.name("achSell")
    booleanAdapter.toJson(writer, value_.achSell)
    writer.endObject()
  }
}
