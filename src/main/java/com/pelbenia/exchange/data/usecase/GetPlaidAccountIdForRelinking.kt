/*
 * Returns the id of a bank-account payment instrument flagged for relinking. Any other instrument,
 * including a bank account without the flag, gets null.
 */
package com.pelbenia.exchange.data.usecase

import com.pelbenia.network.exchange.model.PaymentInstrument

class GetPlaidAccountIdForRelinking {

    operator fun invoke(selectedPaymentMethod: PaymentInstrument): String? {
        if (selectedPaymentMethod is PaymentInstrument.BankAccount && selectedPaymentMethod.isRelinkingRequired) {
            return selectedPaymentMethod.id
        }

        return null
    }
}
