/*
 * Converts a CountryState between JSON and Kotlin: fromJson reads iso2 and name in any order and
 * ignores other keys, and toJson writes them back in the fixed order iso2 then name. Both fields
 * are required.
 */
package com.pelbenia.network.registration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) on CountryState, used for the
 * states inside each country.
 */
internal class CountryStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryState>() {
  /** Index 0 is iso2, 1 is name, as in the when branches of fromJson. */
  private val options: JsonReader.Options = JsonReader.Options.of("iso2", "name")

  /**
   * One non-null String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(CountryState)"

  override fun fromJson(reader: JsonReader): CountryState {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "iso2", reader)
        // Unlike in Country, a state's name may not be null; a JSON null fails here, while an
        // absent name fails only when the result is built.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"iso2":"CA"} is read without error but throws missingProperty for name at this
    // point.
    return CountryState(
        code = code ?: throw Util.missingProperty("code", "iso2", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iso2")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
