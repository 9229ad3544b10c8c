package com.pelbenia.exchange.utils

import androidx.annotation.StringRes
import com.zalmefen.theme.R

/**
 * A failed ACH payment comes back with the bank's NACHA return code (R01, R09, ...) in
 * PaymentStatusResponse.responseCode. Most codes mean nothing the user can act on and get the
 * generic failure text; the two that mean "not enough money in the account" tell them so.
 */
class PlaidResponseCodeMapper {

    @StringRes
    fun mapToMessage(responseCode: String?): Int? = when (responseCode?.trim()?.uppercase()) {
        // R01: insufficient funds, R09: uncollected funds.
        "R01", "R09" -> R.string.ErrorMessages_Ach_InsufficientFunds
        else -> null
    }
}
