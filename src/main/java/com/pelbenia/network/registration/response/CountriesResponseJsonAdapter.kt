/*
 * Converts between a JSON object and CountriesResponse with Moshi. fromJson walks the object's
 * names and sends the "countries" value to a list adapter that Moshi resolves for List<Country>.
 * Unknown names are skipped. The result is built only after endObject, so a missing or null field
 * throws an exception built by Moshi's Util. toJson writes the list back through the same adapter.
 */
package com.pelbenia.network.registration.response

import com.pelbenia.network.registration.model.Country
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    /**
     * newParameterizedType keeps the Country element type, so Moshi can find an element adapter
     * for the list.
     */
    private val listOfCountryAdapter: JsonAdapter<List<Country>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Country::class.java),
        emptySet(), "countries")

    override fun fromJson(reader: JsonReader): CountriesResponse {
        var countries: List<Country>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list. Each element is parsed by whatever
                // Country adapter the Moshi instance provides.
                0 -> countries = listOfCountryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries",
                        "countries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "countries" name throws here; an empty list does not.
        return CountriesResponse(
            countries = countries ?: throw Util.missingProperty("countries", "countries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountriesResponse?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() makes Moshi write
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        listOfCountryAdapter.toJson(writer, value_.countries)
        writer.endObject()
    }

    /**
     * 39 = 21 for the prefix + 17 for "CountriesResponse" + 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CountriesResponse").append(')') }
}
