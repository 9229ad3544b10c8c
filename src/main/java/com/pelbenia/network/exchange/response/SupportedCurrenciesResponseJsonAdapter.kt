/*
 * Reads and writes SupportedCurrenciesResponse as a JSON object whose two keys each hold an array
 * of strings. Both keys go through one shared list-of-strings adapter. Reading collects the values
 * into locals in any key order and skips unknown keys. It builds the object only after the JSON
 * object closes.
 */
package com.pelbenia.network.exchange.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SupportedCurrenciesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportedCurrenciesResponse>() {
  /**
   * Index order here sets the numbers matched in fromJson: 0 is supported_currencies, 1 is
   * ach_supported_currencies.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("supported_currencies",
      "ach_supported_currencies")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "currencies")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SupportedCurrenciesResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): SupportedCurrenciesResponse {
    var currencies: List<String>? = null
    var currenciesAch: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails at once rather than being treated as absent.
        0 -> currencies = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencies", "supported_currencies", reader)
        1 -> currenciesAch = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currenciesAch", "ach_supported_currencies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws here; if a key repeats, its last value wins.
    return SupportedCurrenciesResponse(
        currencies = currencies ?: throw Util.missingProperty("currencies", "supported_currencies", reader),
        currenciesAch = currenciesAch ?: throw Util.missingProperty("currenciesAch", "ach_supported_currencies", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SupportedCurrenciesResponse?) {
    // Null values need the nullSafe wrapper; this adapter always writes a full object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supported_currencies")
    listOfStringAdapter.toJson(writer, value_.currencies)
    writer.name("ach_supported_currencies")
    listOfStringAdapter.toJson(writer, value_.currenciesAch)
    writer.endObject()
  }
}
