package com.pelbenia.network.exchange.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CLASS - DO NOT EDIT!
 */
public class PostPlaidEventRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostPlaidEventRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaid_callback_event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventJson")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PostPlaidEventRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PostPlaidEventRequest {
    var eventJson: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventJson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventJson",
            "plaid_callback_event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostPlaidEventRequest(
        eventJson = eventJson ?: throw Util.missingProperty("eventJson", "plaid_callback_event",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PostPlaidEventRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaid_callback_event")
    stringAdapter.toJson(writer, value.eventJson)
    writer.endObject()
  }
}
