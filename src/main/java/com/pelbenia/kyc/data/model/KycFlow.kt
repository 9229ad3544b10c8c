/*
 * Names the three KYC flow variants that callers can branch on.
 */
package com.pelbenia.kyc.data.model

enum class KycFlow {
    INTERNATIONAL,
    EXPRESS,
    FULL
}
