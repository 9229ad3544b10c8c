/*
 * Reads and writes a Country with Moshi's streaming reader and writer. fromJson walks the object
 * once, matching each name against options and handing the value to the adapter for its type, then
 * builds the Country after endObject. toJson writes the four keys in a fixed order.
 */
package com.pelbenia.network.registration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) on Country; the country list
 * cannot be read without it. Only iso2 is required; the names and states may be null or absent.
 */
internal class CountryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Country>() {
  /** Index 0 is iso2, 1 name, 2 localizedName, 3 states, as in the when branches of fromJson. */
  private val options: JsonReader.Options = JsonReader.Options.of("iso2", "name", "localizedName", "states")

  /**
   * A non-null String adapter, used only for iso2.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "originalName")

  /**
   * Adapter for the states list; each entry goes through whatever adapter this Moshi instance has
   * for CountryState.
   */
  private val nullableListOfCountryStateAdapter: JsonAdapter<List<CountryState>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryState::class.java), emptySet(), "states")

  override fun toString(): String = "GeneratedJsonAdapter(Country)"

  override fun fromJson(reader: JsonReader): Country {
    var code: String? = null
    var originalName: String? = null
    var localizedName: String? = null
    var states: List<CountryState>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for iso2 fails at once, naming both the Kotlin property code and the JSON
        // key iso2.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "iso2", reader)
        1 -> originalName = nullableStringAdapter.fromJson(reader)
        2 -> localizedName = nullableStringAdapter.fromJson(reader)
        3 -> states = nullableListOfCountryStateAdapter.fromJson(reader)
        -1 -> {
          // On -1 the name is outside options: the name and its whole value are skipped, so extra
          // server fields do not break the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing iso2 is detected only here, after the whole object is read; for example
    // {"name":"X"} throws missingProperty for code.
    return Country(
        code = code ?: throw Util.missingProperty("code", "iso2", reader),
        originalName = originalName,
        localizedName = localizedName,
        states = states,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Country?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iso2")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.originalName)
    writer.name("localizedName")
    nullableStringAdapter.toJson(writer, value_.localizedName)
    writer.name("states")
    nullableListOfCountryStateAdapter.toJson(writer, value_.states)
    writer.endObject()
  }
}
