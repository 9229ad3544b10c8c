/*
 * Selects between a weekly and a monthly variant of the limits screen.
 */
package com.pelbenia.kyc.data.model

enum class LimitsScreenType {
    WEEKLY, MONTHLY
}
