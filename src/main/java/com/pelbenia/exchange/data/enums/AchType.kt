/*
 * Two constants, INSTANT and NORMAL, with no fields or behaviour attached.
 */
package com.pelbenia.exchange.data.enums

enum class AchType  {
    INSTANT,
    NORMAL
}
