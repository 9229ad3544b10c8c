/*
 * Converts PaymentStatusResponse to and from JSON with Moshi. fromJson routes each of the four
 * known keys to an adapter taken once from the Moshi instance, skips other keys and requires
 * payment_reference and status; toJson writes all four keys in a fixed order.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.type.PaymentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusResponse>() {

  /**
   * The index of each name here is the case number selectName returns in fromJson, so reordering
   * this list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_reference", "status",
      "response_code", "error_message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "paymentReference")

  private val paymentStatusAdapter: JsonAdapter<PaymentStatus> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "status")

  /**
   * One nullable adapter serves both response_code and error_message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "responseCode")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentStatusResponse)")
  }

  override fun fromJson(reader: JsonReader): PaymentStatusResponse {
    var paymentReference: String? = null
    var status: PaymentStatus? = null
    var responseCode: String? = null
    var responseCodeDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> paymentReference = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentReference", "payment_reference", reader)
        1 -> status = paymentStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        // JSON null is accepted here, unlike the two required fields above; a repeated key keeps
        // the last value.
        2 -> responseCode = nullableStringAdapter.fromJson(reader)
        3 -> responseCodeDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys fail here with missingProperty, whereas an explicit null for them
    // already failed with unexpectedNull.
    return PaymentStatusResponse(
        paymentReference = paymentReference ?: throw
            Util.missingProperty("paymentReference", "payment_reference", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        responseCode = responseCode, responseCodeDescription = responseCodeDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_reference")
    stringAdapter.toJson(writer, value_.paymentReference)
    writer.name("status")
    paymentStatusAdapter.toJson(writer, value_.status)
    writer.name("response_code")
    // Null message fields are still passed to the writer, which writes or omits them according to
    // its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.responseCode)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.responseCodeDescription)
    writer.endObject()
  }
}
