/*
 * Display helpers for a payment card: a scheme icon, a masked number and a short expiry string.
 */
package com.pelbenia.exchange.utils

import com.pelbenia.common.R
import com.pelbenia.network.exchange.model.PaymentInstrument

fun PaymentInstrument.Card.cardTypeIcon() = if (this.scheme.equals("visa", ignoreCase = true))
    R.drawable.ic_visa
else if (this.scheme.equals("mastercard", ignoreCase = true))
    R.drawable.ic_mastercard
else
    R.drawable.ic_credit_card

fun PaymentInstrument.Card.hiddenCardNumber() = "**** **** **** $last4Numbers"

/**
 * Only the year's last two digits are kept and the month is not padded, so month 3 of 2027 gives
 * "3/27".
 */
fun PaymentInstrument.Card.expiryDate() = "$expiryMonth/${expiryYear % 100}"
