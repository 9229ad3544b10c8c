/*
 * A parcelable wrapper over a list of payment methods. Each contains call is a plain membership
 * test, so an empty list answers false to all three, and duplicates or order change nothing.
 */
package com.pelbenia.exchange.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailablePaymentMethods(val list: List<AvailablePaymentMethod>) : Parcelable {

    fun containsDebitCard() = list.contains(AvailablePaymentMethod.DEBIT_CARD)

    fun containsCreditCard() = list.contains(AvailablePaymentMethod.CREDIT_CARD)

    fun containsBankAccount() = list.contains(AvailablePaymentMethod.BANK_ACCOUNT)
}
