/*
 * NONE plus two other states, DECLINED and LIMIT_EXCEEDED, with no fields or behaviour.
 */
package com.pelbenia.exchange.data.enums

enum class LivenessCheckStatus {
    NONE,
    DECLINED,
    LIMIT_EXCEEDED
}
