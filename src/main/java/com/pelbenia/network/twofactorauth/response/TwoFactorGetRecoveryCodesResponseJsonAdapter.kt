/*
 * Converts the recovery-codes answer between JSON and Kotlin. fromJson reads the codes and used
 * string lists in either order, skips other keys, and builds the response only when both are
 * present and non-null; toJson writes codes and then used.
 */
package com.pelbenia.network.twofactorauth.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) on
 * TwoFactorGetRecoveryCodesResponse; without it the backup codes cannot be read.
 */
internal class TwoFactorGetRecoveryCodesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TwoFactorGetRecoveryCodesResponse>() {
  /** Index 0 is codes, 1 is used, as in the when branches of fromJson. */
  private val options: JsonReader.Options = JsonReader.Options.of("codes", "used")

  /**
   * One List<String> adapter is shared by both keys, since both hold lists of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "codes")

  override fun toString(): String = "GeneratedJsonAdapter(TwoFactorGetRecoveryCodesResponse)"

  override fun fromJson(reader: JsonReader): TwoFactorGetRecoveryCodesResponse {
    var codes: List<String>? = null
    var used: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list fails here, while an empty array [] is accepted and gives an empty
        // list.
        0 -> codes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codes", "codes", reader)
        1 -> used = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("used", "used", reader)
        -1 -> {
          // Unknown keys are skipped whole, so extra fields from the server do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"codes":["a","b"]} with no used key throws missingProperty for used, even though
    // codes was read.
    return TwoFactorGetRecoveryCodesResponse(
        codes = codes ?: throw Util.missingProperty("codes", "codes", reader),
        used = used ?: throw Util.missingProperty("used", "used", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwoFactorGetRecoveryCodesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codes")
    listOfStringAdapter.toJson(writer, value_.codes)
    writer.name("used")
    listOfStringAdapter.toJson(writer, value_.used)
    writer.endObject()
  }
}
