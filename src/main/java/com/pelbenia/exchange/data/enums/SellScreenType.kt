/*
 * Two constants, WITHDRAW_CARD and WITHDRAW_ACH, with no fields or behaviour attached.
 */
package com.pelbenia.exchange.data.enums

enum class SellScreenType {
    WITHDRAW_CARD, WITHDRAW_ACH
}
