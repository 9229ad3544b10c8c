/*
 * Converts AddPaymentInstrumentRequest to and from a JSON object with snake_case keys. fromJson
 * accepts keys in any order and rejects an explicit null for every field except state. When state
 * was present it builds the object with the primary constructor; when state was absent it uses a
 * defaulting constructor, looked up once by reflection and cached in constructorRef. toJson writes
 * all eight keys in a fixed order.
 */
package com.pelbenia.network.exchange.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddPaymentInstrumentRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddPaymentInstrumentRequest>() {
  /**
   * The position of each name is the index selectName returns, so the numbered branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "first_name", "last_name", "country_code", "state", "city", "zip", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "token")

  /**
   * Used only for state, the one field whose JSON null is accepted and kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<AddPaymentInstrumentRequest>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AddPaymentInstrumentRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): AddPaymentInstrumentRequest {
    var token: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    var state: String? = null
    var city: String? = null
    var zip: String? = null
    var address: String? = null
    // Bit i set means parameter i still needs its default. All bits start set, and only bit 4
    // (state) is ever cleared.
    var mask0 = -1
    reader.beginObject() 
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped with their value. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "first_name", reader)
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "last_name", reader)
        }
        3 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        4 -> {
          state = nullableStringAdapter.fromJson(reader)
          // Clearing bit 4 (value 16) turns -1 into 0xffffffef and records that state was present,
          // even when its value was null.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
        }
        6 -> {
          zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        }
        7 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present, so the primary constructor can be used directly.
    if (mask0 == 0xffffffef.toInt()) {
      // A required key that never appeared leaves its variable null, and missingProperty turns
      // that into an exception naming both the Kotlin and the JSON name.
      return AddPaymentInstrumentRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        state = state,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
      )
    }
    // Its parameters are the eight values, the int mask and a marker type. With mask -1, bit 4
    // stays set, so the class substitutes its own default for the null passed as state. The
    // trailing null fills the marker slot.
    val localConstructor: Constructor<AddPaymentInstrumentRequest> = this.constructorRef ?:
        AddPaymentInstrumentRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      token ?: throw Util.missingProperty("token", "token", reader),
      firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
      lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
      countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
      state,
      city ?: throw Util.missingProperty("city", "city", reader),
      zip ?: throw Util.missingProperty("zip", "zip", reader),
      address ?: throw Util.missingProperty("address", "address", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPaymentInstrumentRequest?) {
    // Callers that need null handling wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("state")
    // state is written even when null. Whether the key appears in the output then depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
