/*
 * Converts LatestAppVersionResponse to and from JSON. It reads keys through a fixed name table and
 * hands string and boolean values to adapters taken from Moshi. Reading needs both keys present
 * and non-null, and writing always emits both keys in the same order.
 */
package com.pelbenia.network.appversion.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class LatestAppVersionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatestAppVersionResponse>() {
    /**
     * Positions here match the branches in fromJson: 0 is the version and 1 is the force flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latest_app_version",
            "force_update")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "forceUpdate")

    override fun toString(): String = "GeneratedJsonAdapter(LatestAppVersionResponse)"

    override fun fromJson(reader: JsonReader): LatestAppVersionResponse {
        var version: String? = null
        var forceUpdate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra fields from the server
            // are skipped instead of failing the parse.
            when (reader.selectName(this.options)) {
                0 -> {
                    version = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("version",
                            "latest_app_version", reader)
                }
                1 -> forceUpdate = this.booleanAdapter.fromJson(reader) ?: throw
                        unexpectedNull("forceUpdate", "force_update", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already thrown unexpectedNull above. A key that never appeared
        // leaves its local null, which raises missingProperty here; for example
        // {"force_update":true} alone fails on version.
        return LatestAppVersionResponse(
            version = version ?: throw missingProperty("version", "latest_app_version", reader),
            forceUpdate = forceUpdate ?: throw missingProperty("forceUpdate", "force_update",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatestAppVersionResponse?) {
        // Null is refused here; wrapping the adapter with nullSafe writes null before this method
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_app_version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("force_update")
        this.booleanAdapter.toJson(writer, value_.forceUpdate)
        writer.endObject()
    }
}
