/*
 * Reads a LoqateAddressDetails from a JSON object and writes one back, using the same eight key
 * names in both directions. Reading walks the object's keys once and matches each against a fixed
 * table. It stores each matched string in a local, skips any other key, and then builds the
 * object, failing if a key was null or absent. Writing emits every field under its key.
 */
package com.pelbenia.network.loqate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoqateAddressDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<LoqateAddressDetails>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branch numbers in fromJson. Reordering one without the other would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "City",
        "Line1",
        "ProvinceName",
        "ProvinceCode",
        "PostalCode",
        "CountryName",
        "CountryIso2"
    )

    /**
     * One String adapter serves all eight fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(LoqateAddressDetails)"

    override fun fromJson(reader: JsonReader): LoqateAddressDetails {
        // Each local stays null until its key is read, so a null afterwards means the key never
        // appeared.
        var id: String? = null
        var city: String? = null
        var line1: String? = null
        var province: String? = null
        var provinceCode: String? = null
        var postalCode: String? = null
        var countryName: String? = null
        var countryIso2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "City" yields 1 and is stored in city. A repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull, which names both the property and
                // the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city",
                    "City",
                    reader
                )

                2 -> line1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "line1",
                    "Line1",
                    reader
                )

                3 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "province",
                    "ProvinceName",
                    reader
                )

                4 -> provinceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "provinceCode",
                    "ProvinceCode",
                    reader
                )

                5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postalCode",
                    "PostalCode",
                    reader
                )

                6 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryName",
                    "CountryName",
                    reader
                )

                7 -> countryIso2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryIso2",
                    "CountryIso2",
                    reader
                )

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // skipped here; for example, an extra "Line2" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field still null means its key was absent, and this throws missingProperty instead
        // of building a partial object.
        return LoqateAddressDetails(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            city = city ?: throw Util.missingProperty("city", "City", reader),
            line1 = line1 ?: throw Util.missingProperty("line1", "Line1", reader),
            province = province ?: throw Util.missingProperty(
                "province",
                "ProvinceName",
                reader
            ),
            provinceCode = provinceCode ?: throw Util.missingProperty(
                "provinceCode",
                "ProvinceCode",
                reader
            ),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "PostalCode", reader),
            countryName = countryName ?: throw Util.missingProperty(
                "countryName",
                "CountryName",
                reader
            ),
            countryIso2 = countryIso2 ?: throw Util.missingProperty(
                "countryIso2",
                "CountryIso2",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LoqateAddressDetails?) {
        // This adapter does not accept null; wrapping it with nullSafe() is needed when a null
        // should be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in a fixed order, under the same names that options reads, so
        // fromJson can read the output back.
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("City")
        stringAdapter.toJson(writer, value.city)
        writer.name("Line1")
        stringAdapter.toJson(writer, value.line1)
        writer.name("ProvinceName")
        stringAdapter.toJson(writer, value.province)
        writer.name("ProvinceCode")
        stringAdapter.toJson(writer, value.provinceCode)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("CountryName")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("CountryIso2")
        stringAdapter.toJson(writer, value.countryIso2)
        writer.endObject()
    }
}
