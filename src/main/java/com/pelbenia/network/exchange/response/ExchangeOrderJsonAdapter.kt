/*
 * Converts ExchangeOrder to and from a JSON object with Moshi. fromJson accepts fields in any
 * order, matching each key to a position in options, and collects the values into nullable locals.
 * It then builds the order, failing if a required field was null or absent. toJson writes all
 * eight keys in a fixed order. Both directions share the per-type adapters, which are looked up
 * once at construction.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.type.ExchangeStatus
import com.pelbenia.network.exchange.type.ExchangeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

public class ExchangeOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeOrder>() {
  /**
   * Each name's position in this list is its branch number in fromJson's when, so reordering the
   * list without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "status", "source",
      "destination", "instant_destination", "timestamp", "rate", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val exchangeStatusAdapter: JsonAdapter<ExchangeStatus> =
      moshi.adapter(ExchangeStatus::class.java, emptySet(), "status")

  private val exchangeSourceAdapter: JsonAdapter<ExchangeSource> =
      moshi.adapter(ExchangeSource::class.java, emptySet(), "source")

  /**
   * Both destination and instant_destination use this adapter, and its nullable type lets a JSON
   * null through instead of throwing.
   */
  private val nullableExchangeSourceAdapter: JsonAdapter<ExchangeSource?> =
      moshi.adapter(ExchangeSource::class.java, emptySet(), "destination")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "rate")

  private val nullableExchangeTypeAdapter: JsonAdapter<ExchangeType?> =
      moshi.adapter(ExchangeType::class.java, emptySet(), "type")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ExchangeOrder").append(')') }

  public override fun fromJson(reader: JsonReader): ExchangeOrder {
    // Every local starts null so a key that never appeared can be detected after the loop, which
    // is also why timestamp is a boxed Long.
    var orderId: String? = null
    var status: ExchangeStatus? = null
    var source: ExchangeSource? = null
    var destination: ExchangeSource? = null
    var instantDestination: ExchangeSource? = null
    var timestamp: Long? = null
    var rate: BigDecimal? = null
    var type: ExchangeType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field throws as soon as an explicit JSON null is read, and the error names
        // both the Kotlin property and the JSON key.
        0 -> orderId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("orderId", "order_id", reader)
        1 -> status = exchangeStatusAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        2 -> source = exchangeSourceAdapter.fromJson(reader) ?:
            throw unexpectedNull("source", "source", reader)
        // For optional fields, a null value and an absent key both leave the field null.
        3 -> destination = nullableExchangeSourceAdapter.fromJson(reader)
        4 -> instantDestination = nullableExchangeSourceAdapter.fromJson(reader)
        5 -> timestamp = longAdapter.fromJson(reader) ?:
            throw unexpectedNull("timestamp", "timestamp", reader)
        6 -> rate = nullableBigDecimalAdapter.fromJson(reader)
        7 -> type = nullableExchangeTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so that the reader sits at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key never seen in the object throws missingProperty, and a key repeated in the
    // input keeps its last value.
    return ExchangeOrder(
        orderId = orderId ?: throw missingProperty("orderId", "order_id", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        source = source ?: throw missingProperty("source", "source", reader),
        destination = destination,
        instantDestination = instantDestination,
        timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
        rate = rate,
        type = type,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExchangeOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("status")
    exchangeStatusAdapter.toJson(writer, value_.status)
    writer.name("source")
    exchangeSourceAdapter.toJson(writer, value_.source)
    writer.name("destination")
    // Whether a null here is written out or its name dropped depends on the writer's
    // serializeNulls setting.
    nullableExchangeSourceAdapter.toJson(writer, value_.destination)
    writer.name("instant_destination")
    nullableExchangeSourceAdapter.toJson(writer, value_.instantDestination)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("rate")
    nullableBigDecimalAdapter.toJson(writer, value_.rate)
    writer.name("type")
    nullableExchangeTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
