/*
 * Converts the Profile answer between JSON and Kotlin. fromJson keeps one local per property,
 * fills it as the keys arrive in any order, skips unknown keys, and after endObject checks the two
 * required fields before building the Profile. toJson writes all fourteen keys in the order of
 * options. The adapter fields are created once per adapter instance and shared by properties of
 * the same type.
 */
package com.pelbenia.network.registration.model

import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.registration.type.SsnStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) on Profile; the profile
 * answer cannot be read without it. email and kyc_status are required; every other field may be
 * null or absent. Nested types go through the adapters the Moshi instance has for them.
 */
internal class ProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Profile>() {
  /** The index of each name is its branch in fromJson. */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "customer_id", "email", "country", "nationality", "kyc_status", "kyc_express_status",
      "ssn_status", "kyc_failure_reason", "exchange_limits", "kyc_limits", "is_registered",
      "access_rights", "has_pending_limits", "paymail",
  )

  /**
   * Nullable String adapter shared by customer_id, email, kyc_failure_reason and paymail; for
   * email, fromJson adds the required check itself.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerId")
  /**
   * Shared by country and nationality, which are both Country objects.
   */
  private val countryAdapter: JsonAdapter<Country?> =
      moshi.adapter(Country::class.java, emptySet(), "country")
  private val kycStatusAdapter: JsonAdapter<KycStatus?> =
      moshi.adapter(KycStatus::class.java, emptySet(), "kycStatus")
  private val kycExpressStatusAdapter: JsonAdapter<KycExpressStatus?> =
      moshi.adapter(KycExpressStatus::class.java, emptySet(), "expressKycStatus")
  private val ssnStatusAdapter: JsonAdapter<SsnStatus?> =
      moshi.adapter(SsnStatus::class.java, emptySet(), "ssnStatus")
  private val listOfExchangeLimitAdapter: JsonAdapter<List<ExchangeLimit>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExchangeLimit::class.java),
      emptySet(), "limits")
  private val listOfKycLimitAdapter: JsonAdapter<List<KycLimit>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KycLimit::class.java),
      emptySet(), "kycLimits")
  /**
   * The boxed Boolean type lets a JSON null read as null instead of failing; shared by
   * is_registered and has_pending_limits.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRegistered")
  private val kycAccessRightsAdapter: JsonAdapter<KycAccessRights?> =
      moshi.adapter(KycAccessRights::class.java, emptySet(), "accessRights")

  override fun toString(): String = "GeneratedJsonAdapter(Profile)"

  override fun fromJson(reader: JsonReader): Profile {
    // All locals start as null; a key absent from the JSON leaves its property null, which Profile
    // accepts for every field except email and kycStatus.
    var customerId: String? = null
    var email: String? = null
    var country: Country? = null
    var nationality: Country? = null
    var kycStatus: KycStatus? = null
    var expressKycStatus: KycExpressStatus? = null
    var ssnStatus: SsnStatus? = null
    var kycFailureReason: String? = null
    var limits: List<ExchangeLimit>? = null
    var kycLimits: List<KycLimit>? = null
    var isRegistered: Boolean? = null
    var accessRights: KycAccessRights? = null
    var hasPendingLimits: Boolean? = null
    var paymail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1. The branch numbers must
      // follow that order, so adding a key means appending it to options and adding its branch.
      when (reader.selectName(options)) {
        0 -> customerId = stringAdapter.fromJson(reader)
        // An explicit "email": null fails here with unexpectedNull; an absent email is caught only
        // when the result is built.
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        2 -> country = countryAdapter.fromJson(reader)
        3 -> nationality = countryAdapter.fromJson(reader)
        // kyc_status follows the same rule as email: a null value throws here.
        4 -> kycStatus = kycStatusAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("kycStatus", "kyc_status", reader)
        // Every other branch accepts null, so for example "country": null just leaves country
        // null.
        5 -> expressKycStatus = kycExpressStatusAdapter.fromJson(reader)
        6 -> ssnStatus = ssnStatusAdapter.fromJson(reader)
        7 -> kycFailureReason = stringAdapter.fromJson(reader)
        8 -> limits = listOfExchangeLimitAdapter.fromJson(reader)
        9 -> kycLimits = listOfKycLimitAdapter.fromJson(reader)
        10 -> isRegistered = booleanAdapter.fromJson(reader)
        11 -> accessRights = kycAccessRightsAdapter.fromJson(reader)
        12 -> hasPendingLimits = booleanAdapter.fromJson(reader)
        13 -> paymail = stringAdapter.fromJson(reader)
        -1 -> {
          // On -1 selectName has not consumed the name, so the name and then its value are
          // skipped. A duplicate known key simply overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":"x"} without kyc_status throws missingProperty naming kycStatus and
    // kyc_status; with both keys and nothing else, the Profile has its other twelve fields null.
    return Profile(
        customerId = customerId,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        country = country,
        nationality = nationality,
        kycStatus = kycStatus ?: throw Util.missingProperty("kycStatus", "kyc_status", reader),
        expressKycStatus = expressKycStatus,
        ssnStatus = ssnStatus,
        kycFailureReason = kycFailureReason,
        limits = limits,
        kycLimits = kycLimits,
        isRegistered = isRegistered,
        accessRights = accessRights,
        hasPendingLimits = hasPendingLimits,
        paymail = paymail,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Profile?) {
    // A null Profile is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key name is written even when its value is null; whether the null pair appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("customer_id")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("country")
    countryAdapter.toJson(writer, value_.country)
    writer.name("nationality")
    countryAdapter.toJson(writer, value_.nationality)
    writer.name("kyc_status")
    kycStatusAdapter.toJson(writer, value_.kycStatus)
    writer.name("kyc_express_status")
    kycExpressStatusAdapter.toJson(writer, value_.expressKycStatus)
    writer.name("ssn_status")
    ssnStatusAdapter.toJson(writer, value_.ssnStatus)
    writer.name("kyc_failure_reason")
    stringAdapter.toJson(writer, value_.kycFailureReason)
    writer.name("exchange_limits")
    listOfExchangeLimitAdapter.toJson(writer, value_.limits)
    writer.name("kyc_limits")
    listOfKycLimitAdapter.toJson(writer, value_.kycLimits)
    writer.name("is_registered")
    booleanAdapter.toJson(writer, value_.isRegistered)
    writer.name("access_rights")
    kycAccessRightsAdapter.toJson(writer, value_.accessRights)
    writer.name("has_pending_limits")
    booleanAdapter.toJson(writer, value_.hasPendingLimits)
    writer.name("paymail")
    stringAdapter.toJson(writer, value_.paymail)
    writer.endObject()
  }
}
