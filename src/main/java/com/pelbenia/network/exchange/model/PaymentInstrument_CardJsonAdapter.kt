/*
 * Maps a PaymentInstrument.Card to and from a JSON object with snake_case keys. fromJson reads
 * keys in any order, collecting each into a local variable, then builds the Card once the object
 * ends. toJson writes all nine keys in a fixed order. Both directions delegate each value to
 * per-type adapters obtained from the Moshi instance at construction.
 */
package com.pelbenia.network.exchange.model

import com.pelbenia.network.exchange.type.CardType
import com.pelbenia.network.exchange.type.PaymentMethodStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentInstrument_CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInstrument.Card>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must keep the same order as this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "used_on_buy",
      "fingerprint", "expiry_month", "expiry_year", "scheme", "card_type", "last4",
      "payment_method_status")

  /**
   * Shared by the id, fingerprint, scheme and last4 fields; the trailing name only labels error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usedOnBuy")

  /**
   * Handles both expiry_month and expiry_year; a JSON null here leads to an exception rather than
   * a default value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiryMonth")

  private val nullableCardTypeAdapter: JsonAdapter<CardType?> =
      moshi.adapter(CardType::class.java, emptySet(), "cardType")

  private val nullablePaymentMethodStatusAdapter: JsonAdapter<PaymentMethodStatus?> =
      moshi.adapter(PaymentMethodStatus::class.java, emptySet(), "paymentMethodStatus")

  /**
   * The capacity of 44 is the exact length of the result: 21 for the prefix, 22 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentInstrument.Card").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentInstrument.Card {
    var id: String? = null
    var usedOnBuy: Boolean? = null
    var fingerprint: String? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null
    var scheme: String? = null
    var cardType: CardType? = null
    var last4Numbers: String? = null
    var paymentMethodStatus: PaymentMethodStatus? = null
    // If a key appears more than once, the last value read wins, because each branch simply
    // overwrites its variable.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once with unexpectedNull, while an absent
        // key fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // used_on_buy, card_type and payment_method_status may be null or absent, and either way
        // they stay null.
        1 -> usedOnBuy = nullableBooleanAdapter.fromJson(reader)
        2 -> fingerprint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerprint", "fingerprint", reader
            )
        3 -> expiryMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryMonth", "expiry_month", reader
            )
        4 -> expiryYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryYear", "expiry_year", reader)
        5 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme", reader)
        6 -> cardType = nullableCardTypeAdapter.fromJson(reader)
        7 -> last4Numbers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4Numbers", "last4", reader)
        8 -> paymentMethodStatus = nullablePaymentMethodStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val creator = PaymentInstrument.Card.CREATOR
    // The Card is built only after endObject, so the required-field checks run once all keys have
    // been seen.
    return PaymentInstrument.Card(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        usedOnBuy = usedOnBuy,
        fingerprint = fingerprint ?: throw Util.missingProperty("fingerprint", "fingerprint", reader),
        expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiry_month", reader),
        expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiry_year", reader),
        scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
        cardType = cardType,
        last4Numbers = last4Numbers ?: throw Util.missingProperty("last4Numbers", "last4", reader),
        paymentMethodStatus = paymentMethodStatus
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInstrument.Card?) {
    // A null value is refused outright; a null card can be written only through the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("used_on_buy")
    nullableBooleanAdapter.toJson(writer, value_.usedOnBuy)
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value_.fingerprint)
    writer.name("expiry_month")
    intAdapter.toJson(writer, value_.expiryMonth)
    writer.name("expiry_year")
    intAdapter.toJson(writer, value_.expiryYear)
    writer.name("scheme")
    stringAdapter.toJson(writer, value_.scheme)
    writer.name("card_type")
    nullableCardTypeAdapter.toJson(writer, value_.cardType)
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4Numbers)
    // Nullable fields are still passed to their adapters, so whether a null is emitted depends on
    // the writer's serializeNulls setting.
    writer.name("payment_method_status")
    nullablePaymentMethodStatusAdapter.toJson(writer, value_.paymentMethodStatus)
    writer.endObject()
  }
}
