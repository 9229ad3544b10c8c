package com.pelbenia.network.registration.model

import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.exchange.type.KycLimitType
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.registration.type.KycStatus

/**
 * A null profile needs registration, but a null isRegistered does not, since only an explicit
 * false matches.
 */
fun Profile?.isRegistrationNeeded() =
    this == null || isRegistered == false

fun Profile?.isNotVerified() =
    this?.kycStatus == KycStatus.EMAIL_VERIFICATION_PENDING

fun Profile?.isCurrentStatusEmailVerified() =
    this?.kycStatus == KycStatus.EMAIL_VERIFIED

/**
 * Reaching the second check implies the first matched, so the receiver is non-null there. Express
 * counts only while KYC info is provided or level-2 KYC is submitted.
 */
fun Profile?.isCurrentStatusExpress() =
    this?.expressKycStatus == KycExpressStatus.COMPLETED &&
        (this.kycStatus == KycStatus.KYC_INFO_PROVIDED || this.kycStatus == KycStatus.KYC2_SUBMITTED)

/**
 * A missing access right, or a null profile, counts as denied.
 */
fun Profile?.isBuyCardAllowed() =
    this?.accessRights?.buyCard?.hasAccess == true

fun Profile?.isBuyAchAllowed() =
    this?.accessRights?.buyAch?.hasAccess == true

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
 * If several limits share the type and interval, the first in list order wins. Returns null when
 * none matches.
 */
fun List<ExchangeLimit>.getLimit(
    exchangeType: ExchangeType,
    limitInterval: ExchangeLimitInterval
) = find { it.interval == limitInterval && it.type == exchangeType }

fun List<KycLimit>.getLimit(
    limitType: KycLimitType,
    limitKycLevel: KycLimitLevel,
    limitInterval: ExchangeLimitInterval
) = find { it.interval == limitInterval && it.type == limitType && it.kycLevel == limitKycLevel }

/**
 * Null limits, or a custom flag only on an interval outside these four, yield false.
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

fun Profile.customSellCardLimits() =
    listOf(
        ExchangeLimitInterval.PER_EXCHANGE,
        ExchangeLimitInterval.DAILY,
        ExchangeLimitInterval.WEEKLY,
        ExchangeLimitInterval.MONTHLY
    ).any { limits?.getLimit(ExchangeType.SELL_CARD, it)?.isCustom == true }
