/*
 * Converts PostUserInformationRequest to and from a JSON object with Moshi, passing each property
 * to a per-type adapter obtained once from the given Moshi instance. Reading matches each key
 * against a fixed name table, keeps the last value seen for a key, skips unknown keys, and rejects
 * null or missing required fields. A bit mask records whether skip_verification was present. If it
 * was, the primary constructor is called directly; otherwise a reflectively found defaults
 * constructor lets Kotlin apply the property's default. Writing emits the keys in declaration
 * order.
 */
package com.pelbenia.network.kyc.request

import com.pelbenia.network.registration.type.SsnStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PostUserInformationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostUserInformationRequest>() {
  /**
   * selectName returns a key's position in this table (0 to 11) or -1, so the order here must
   * match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "date_of_birth", "nationality", "nolog_ssn", "ssn_type", "address", "city", "zip", "country",
      "state", "skip_verification")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * This is the same String type as stringAdapter but typed as nullable, so a JSON null for ssn or
   * state is kept instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ssn")

  private val ssnStatusAdapter: JsonAdapter<SsnStatus> = moshi.adapter(SsnStatus::class.java,
      emptySet(), "ssnType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "skipVerification")

  /**
   * Holds the defaults constructor, which is looked up only when skip_verification is absent.
   * Concurrent first calls may each look it up and store it, and any stored result can be used.
   */
  @Volatile
  private var constructorRef: Constructor<PostUserInformationRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PostUserInformationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PostUserInformationRequest {
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: String? = null
    var nationality: String? = null
    var ssn: String? = null
    var ssnType: SsnStatus? = null
    var address: String? = null
    var city: String? = null
    var zip: String? = null
    var country: String? = null
    var state: String? = null
    var skipVerification: Boolean? = null
    // Starts with every bit set (0xffffffff). The defaults constructor applies a parameter's
    // default when that parameter's bit is set, and bit 11 belongs to skipVerification, the
    // twelfth parameter.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When a required key holds JSON null, parsing fails at once. A key that appears twice
        // keeps its later value.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
        2 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
        3 -> nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality", "nationality", reader)
        4 -> ssn = nullableStringAdapter.fromJson(reader)
        5 -> ssnType = ssnStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssnType", "ssn_type", reader)
        6 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        7 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        8 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        9 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
        10 -> state = nullableStringAdapter.fromJson(reader)
        11 -> {
          skipVerification = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 11 (0x800) turns -1 into 0xfffff7ff, which tells the constructor to use
          // the parsed value even when it is null.
          mask = mask and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffff7ff only when skip_verification was seen. Every parameter then has a
    // parsed value, so after checking the required fields the ordinary constructor is used without
    // reflection.
    if (mask == 0xfffff7ff.toInt()) {
      if (firstName == null) {
        throw Util.missingProperty("firstName", "first_name", reader)
      }
      if (lastName == null) {
        throw Util.missingProperty("lastName", "last_name", reader)
      }
      if (dateOfBirth == null) {
        throw Util.missingProperty("dateOfBirth", "date_of_birth", reader)
      }
      if (nationality == null) {
        throw Util.missingProperty("nationality", "nationality", reader)
      }
      if (ssnType == null) {
        throw Util.missingProperty("ssnType", "ssn_type", reader)
      }
      if (address == null) {
        throw Util.missingProperty("address", "address", reader)
      }
      if (city == null) {
        throw Util.missingProperty("city", "city", reader)
      }
      if (zip == null) {
        throw Util.missingProperty("zip", "zip", reader)
      }
      if (country == null) {
        throw Util.missingProperty("country", "country", reader)
      }
      return PostUserInformationRequest(
          firstName = firstName,
          lastName = lastName,
          dateOfBirth = dateOfBirth,
          nationality = nationality,
          ssn = ssn,
          ssnType = ssnType,
          address = address,
          city = city,
          zip = zip,
          country = country,
          state = state,
          skipVerification = skipVerification
      )
    }
    // Reached when skip_verification was absent. The parameter list is the twelve property types
    // followed by the int mask and the marker type, which is the signature Kotlin gives the
    // constructor that fills defaults.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PostUserInformationRequest> = this.constructorRef ?:
        PostUserInformationRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        SsnStatus::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow declaration order, and the mask, still -1, makes Kotlin substitute
    // skipVerification's default. Required fields are checked again here because this path skips
    // the checks above.
    return localConstructor.newInstance(
        firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "date_of_birth", reader),
        nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
        ssn,
        ssnType ?: throw Util.missingProperty("ssnType", "ssn_type", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        city ?: throw Util.missingProperty("city", "city", reader),
        zip ?: throw Util.missingProperty("zip", "zip", reader),
        country ?: throw Util.missingProperty("country", "country", reader),
        state,
        skipVerification,
        mask,
      /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null request is refused here instead of being written as JSON null, unless the adapter is
   * wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: PostUserInformationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("date_of_birth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    // Whether a null ssn, state or skipVerification appears as an explicit JSON null or is dropped
    // depends on the writer's serializeNulls setting.
    writer.name("nolog_ssn")
    nullableStringAdapter.toJson(writer, value_.ssn)
    writer.name("ssn_type")
    ssnStatusAdapter.toJson(writer, value_.ssnType)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("skip_verification")
    nullableBooleanAdapter.toJson(writer, value_.skipVerification)
    writer.endObject()
  }
}
