/*
 * Profile holds a customer's registration, KYC status, access rights and limit data, which Moshi
 * decodes from JSON by the mapped field names, and it can be passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. Each nullable value except plain strings gets a 0/1 presence flag first, enums travel as
 * their names, and lists travel as a count followed by their elements. Top-level extension
 * functions turn status and access-right fields into yes/no answers, and most of them return false
 * for a null profile. List extensions find a single limit by its type and interval.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.exchange.type.KycLimitType
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.registration.type.SsnStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * email and kycStatus are the only non-nullable properties, so a JSON object lacking either cannot
 * become a Profile.
 */
@JsonClass(generateAdapter = true)
data class Profile(@Json(name = "customer_id") val customerId: String?,
                   @Json(name = "email") val email: String,
                   @Json(name = "country") val country: Country?,
                   @Json(name = "nationality") val nationality: Country?,
                   @Json(name = "kyc_status") val kycStatus: KycStatus,
                   @Json(name = "kyc_express_status") val expressKycStatus: KycExpressStatus?,
                   @Json(name = "ssn_status") val ssnStatus: SsnStatus?,
                   @Json(name = "kyc_failure_reason") val kycFailureReason: String?,
                   @Json(name = "exchange_limits") val limits: List<ExchangeLimit>?,
                   @Json(name = "kyc_limits") val kycLimits: List<KycLimit>?,
                   @Json(name = "is_registered") val isRegistered: Boolean?,
                   @Json(name = "access_rights") val accessRights: KycAccessRights?,
                   @Json(name = "has_pending_limits") val hasPendingLimits: Boolean?,
                   @Json(name = "paymail") val paymail: String?) : Parcelable {

    /**
     * Parcel.writeString accepts null, so customerId, kycFailureReason and paymail are written
     * without a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(email)
        // A 0 means the value is null and nothing follows. A 1 means the value's own encoding
        // follows, which is what createFromParcel expects.
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        if (nationality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nationality.writeToParcel(parcel, flags)
        }
        // Enums are written by constant name and read back with valueOf, which throws if a name
        // has no matching constant, so renaming a constant breaks reading of parcels written
        // before the rename.
        parcel.writeString(kycStatus.name)
        if (expressKycStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(expressKycStatus.name)
        }
        if (ssnStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(ssnStatus.name)
        }
        parcel.writeString(kycFailureReason)
        // A list is written as the flag, then its size, then each element, so two limits produce
        // 1, 2 and then two element bodies.
        if (limits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limits.size)
            limits.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (kycLimits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kycLimits.size)
            kycLimits.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (isRegistered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the flag and then 1 or 0 keeps three states apart: null gives 0, false gives
            // 1,0, and true gives 1,1.
            parcel.writeInt(if (isRegistered) 1 else 0)
        }
        if (accessRights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accessRights.writeToParcel(parcel, flags)
        }
        if (hasPendingLimits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPendingLimits) 1 else 0)
        }
        parcel.writeString(paymail)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Country.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Country.CREATOR.createFromParcel(parcel)
                    },
                    KycStatus.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        KycExpressStatus.valueOf(parcel.readString()!!)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        SsnStatus.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The loop reads exactly the stored count of elements so that the fields
                        // after the list are read from the right position.
                        val size = parcel.readInt()
                        val list = ArrayList<ExchangeLimit>(size)
                        repeat(size) {
                            list.add(ExchangeLimit.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<KycLimit>(size)
                        repeat(size) {
                            list.add(KycLimit.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        KycAccessRights.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * This is true for a null profile or for an explicit false. A profile whose isRegistered is null
 * counts as registered.
 */
fun Profile?.isRegistrationNeeded() =
    this == null || isRegistered == false

fun Profile?.isNotVerified() =
    this?.kycStatus == KycStatus.EMAIL_VERIFICATION_PENDING

fun Profile?.isCurrentStatusEmailVerified() =
    this?.kycStatus == KycStatus.EMAIL_VERIFIED

/**
 * Both conditions must hold: express status COMPLETED, and a kycStatus of KYC_INFO_PROVIDED or
 * KYC2_SUBMITTED. A null profile yields null on the left side, which does not equal COMPLETED, so
 * && stops there and the result is false.
 */
fun Profile?.isCurrentStatusExpress() =
    this?.expressKycStatus == KycExpressStatus.COMPLETED &&
        (this.kycStatus == KycStatus.KYC_INFO_PROVIDED || this.kycStatus == KycStatus.KYC2_SUBMITTED)

/**
 * Comparing with == true turns a null at any step of the chain into false.
 */
fun Profile?.isBuyCardAllowed() =
    this?.accessRights?.buyCard?.hasAccess == true

fun Profile?.isBuyAchAllowed() =
    this?.accessRights?.buyAch?.hasAccess == true

/**
 * Full KYC is forced only when the info has been provided and express KYC is BLOCKED. A null
 * profile fails the first comparison and gives false.
 */
fun Profile?.isKycForced() =
    this?.kycStatus == KycStatus.KYC_INFO_PROVIDED && this.expressKycStatus == KycExpressStatus.BLOCKED

fun Profile?.isSellAllowed() =
    this?.accessRights?.sellAch?.hasAccess == true

fun Profile?.isSellCardAllowed() =
    this?.accessRights?.sellCard?.hasAccess == true

fun Profile?.isSellAchAllowed() =
    this?.accessRights?.sellAch?.hasAccess == true

fun Profile?.isSwapAllowed() =
    this?.accessRights?.swap?.hasAccess == true

/**
 * find returns the first entry matching both interval and type, or null if none matches, so any
 * later duplicates are ignored.
 */
fun List<ExchangeLimit>.getLimit(
    exchangeType: ExchangeType,
    limitInterval: ExchangeLimitInterval
) = find { it.interval == limitInterval && it.type == exchangeType }

/**
 * This works like the exchange-limit lookup but also requires a matching KYC level.
 */
fun List<KycLimit>.getLimit(
    limitType: KycLimitType,
    limitKycLevel: KycLimitLevel,
    limitInterval: ExchangeLimitInterval
) = find { it.interval == limitInterval && it.type == limitType && it.kycLevel == limitKycLevel }

/**
 * The result is true when any of the four intervals has a BUY_CARD limit marked custom. For
 * example, a single DAILY BUY_CARD entry with isCustom true gives true. If limits is null, every
 * lookup yields null and the result is false.
 */
fun Profile.customCardBuyLimits() =
    listOf(
        ExchangeLimitInterval.PER_EXCHANGE,
        ExchangeLimitInterval.DAILY,
        ExchangeLimitInterval.WEEKLY,
        ExchangeLimitInterval.MONTHLY
    ).any { limits?.getLimit(ExchangeType.BUY_CARD, it)?.isCustom == true }

fun Profile.customAchBuyLimits() =
    listOf(
        ExchangeLimitInterval.PER_EXCHANGE,
        ExchangeLimitInterval.DAILY,
        ExchangeLimitInterval.WEEKLY,
        ExchangeLimitInterval.MONTHLY
    ).any { limits?.getLimit(ExchangeType.BUY_ACH, it)?.isCustom == true }

fun Profile.customSellAchLimits() =
    listOf(
        ExchangeLimitInterval.PER_EXCHANGE,
        ExchangeLimitInterval.DAILY,
        ExchangeLimitInterval.WEEKLY,
        ExchangeLimitInterval.MONTHLY
    ).any { limits?.getLimit(ExchangeType.SELL_ACH, it)?.isCustom == true }

/**
 * All four custom-limit checks probe only these four intervals, and an interval missing from this
 * list is never examined.
 */
fun Profile.customSellCardLimits() =
    listOf(
        ExchangeLimitInterval.PER_EXCHANGE,
        ExchangeLimitInterval.DAILY,
        ExchangeLimitInterval.WEEKLY,
        ExchangeLimitInterval.MONTHLY
    ).any { limits?.getLimit(ExchangeType.SELL_CARD, it)?.isCustom == true }
