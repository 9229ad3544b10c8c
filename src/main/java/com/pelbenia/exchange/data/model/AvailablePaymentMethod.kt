/*
 * The three payment method kinds that the AvailablePaymentMethods checks test for.
 */
package com.pelbenia.exchange.data.model

enum class AvailablePaymentMethod {
    DEBIT_CARD,
    CREDIT_CARD,
    BANK_ACCOUNT
}
