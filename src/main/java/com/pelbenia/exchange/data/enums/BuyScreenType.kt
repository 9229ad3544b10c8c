/*
 * Two constants, BUY_WITH_CARD and FUND_WITH_ACH, with no fields or behaviour attached.
 */
package com.pelbenia.exchange.data.enums

enum class BuyScreenType {
    BUY_WITH_CARD, FUND_WITH_ACH
}
