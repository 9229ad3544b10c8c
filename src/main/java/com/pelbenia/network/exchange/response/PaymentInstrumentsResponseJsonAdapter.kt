/*
 * Converts PaymentInstrumentsResponse to and from JSON with Moshi. fromJson hands the
 * payment_instruments value to a list adapter taken once from the Moshi instance, skips other keys
 * and requires the list; toJson writes that one key back through the same adapter.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.model.PaymentInstrument
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentInstrumentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInstrumentsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("payment_instruments")

  private val listOfPaymentInstrumentAdapter: JsonAdapter<List<PaymentInstrument>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentInstrument::class.java),
      emptySet(), "paymentInstruments")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaymentInstrumentsResponse)")
  }

  override fun fromJson(reader: JsonReader): PaymentInstrumentsResponse {
    var paymentInstruments: List<PaymentInstrument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for payment_instruments, the only entry in options, and -1 for any
      // other key; a repeated key overwrites the earlier list.
      when (reader.selectName(this.options)) {
        0 -> paymentInstruments = listOfPaymentInstrumentAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("paymentInstruments", "payment_instruments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null fails above with unexpectedNull, while an absent key leaves the
    // variable null and fails here with missingProperty.
    return PaymentInstrumentsResponse(
        paymentInstruments = paymentInstruments ?:
            throw Util.missingProperty("paymentInstruments", "payment_instruments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInstrumentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_instruments")
    listOfPaymentInstrumentAdapter.toJson(writer, value_.paymentInstruments)
    writer.endObject()
  }
}
