/*
 * Converts AddPaymentInstrumentResponse to and from JSON with Moshi. fromJson collects fields in
 * any order into local nullable variables, then builds the object, and throws when a required
 * field is missing or null. toJson writes the four fields in a fixed order. Each value is handled
 * by a per-type adapter fetched from Moshi once, at construction.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.type.PaymentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPaymentInstrumentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentInstrumentResponse>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches in
   * fromJson: 0 is payment_reference and 3 is status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_reference",
      "redirect_url", "error_message", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentReference")

  /**
   * This is the same String lookup as stringAdapter, but its result is kept as nullable, so a JSON
   * null is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  private val paymentStatusAdapter: JsonAdapter<PaymentStatus> = moshi.adapter(PaymentStatus::class.java,
      emptySet(), "status")

  override fun toString(): String =
      buildString(50) { append("GeneratedJsonAdapter(").append("AddPaymentInstrumentResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddPaymentInstrumentResponse {
    var paymentReference: String? = null
    var redirectUrl: String? = null
    var errorMessage: String? = null
    var status: PaymentStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; that key and its value are skipped, so
      // extra fields from the server are ignored.
      when (reader.selectName(options)) {
        0 -> paymentReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentReference",
            "payment_reference", reader)
        1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
        2 -> errorMessage = nullableStringAdapter.fromJson(reader)
        3 -> status = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null. For the two required fields this throws
    // missingProperty, and the optional fields simply stay null.
    return AddPaymentInstrumentResponse(
        paymentReference = paymentReference ?: throw Util.missingProperty("paymentReference",
            "payment_reference", reader),
        redirectUrl = redirectUrl,
        errorMessage = errorMessage,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddPaymentInstrumentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written here match the options list, so fromJson can read the output back.
    writer.beginObject()
    writer.name("payment_reference")
    stringAdapter.toJson(writer, value.paymentReference)
    writer.name("redirect_url")
    nullableStringAdapter.toJson(writer, value.redirectUrl)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("status")
    paymentStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
