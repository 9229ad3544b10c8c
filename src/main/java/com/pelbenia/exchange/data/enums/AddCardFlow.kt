/*
 * Three constants, BUY, SELL and PROFILE, with no fields or behaviour.
 */
package com.pelbenia.exchange.data.enums

enum class AddCardFlow {
    BUY,
    SELL,
    PROFILE
}
