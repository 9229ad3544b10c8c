/*
 * Converts ExchangesResponse to and from a JSON object whose only known key is "exchanges". The
 * list's contents are handed to a Moshi adapter for List<ExchangeTransactionData>. fromJson reads
 * the keys one by one, keeps the "exchanges" value and skips every other key. After the object is
 * read, it fails if "exchanges" never appeared.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.model.ExchangeTransactionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExchangesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangesResponse>() {
  /**
   * selectName returns index 0 for "exchanges" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exchanges")

  private val listOfExchangeTransactionDataAdapter:
      JsonAdapter<List<ExchangeTransactionData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExchangeTransactionData::class.java), emptySet(), "exchanges")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ExchangesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ExchangesResponse {
    var exchanges: List<ExchangeTransactionData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If the key appears twice, the later list replaces the earlier one, and an explicit
            // JSON null throws at once.
            exchanges = listOfExchangeTransactionDataAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("exchanges", "exchanges", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The list is still null here only when the key was absent, and that is reported as a missing
    // property.
    return ExchangesResponse(
        exchanges = exchanges ?: throw Util.missingProperty("exchanges", "exchanges", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExchangesResponse?) {
    // A null value is refused here, so writing nullable values needs this adapter wrapped with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exchanges")
    listOfExchangeTransactionDataAdapter.toJson(writer, value.exchanges)
    writer.endObject()
  }
}
