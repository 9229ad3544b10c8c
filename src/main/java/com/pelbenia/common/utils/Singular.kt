package com.pelbenia.common.utils

import android.util.Log
import com.pelbenia.network.exchange.type.ExchangeType
import java.math.BigDecimal

/**
 * Marketing-attribution events (Singular). [attributes] are the event's values by name.
 */
sealed class SingularEvent(val name: String, val attributes: Map<String, Any?> = emptyMap()) {
    object AccountCreated : SingularEvent("sng_complete_registration")

    object EmailConfirmed : SingularEvent("email_confirmed")

    object KycExpressCompleted : SingularEvent("kyc_express_completed")

    object FullKycCompleted : SingularEvent("full_kyc_completed")

    /**
     * A buy, sell or swap order placed: [baseCurrencyAmount] is what the user pays and
     * [receivingAmount] what the order brings in.
     */
    class Trade(
        purchaseId: String,
        exchangeType: ExchangeType,
        assetType: String,
        baseCurrencyAmount: BigDecimal,
        receivingAmount: BigDecimal,
    ) : SingularEvent(
        "trade",
        mapOf(
            "purchase_id" to purchaseId,
            "exchange_type" to exchangeType.name,
            "asset_type" to assetType,
            "base_currency_amount" to baseCurrencyAmount.toPlainString(),
            "receiving_amount" to receivingAmount.toPlainString(),
        ),
    )
}

/**
 * The app's one door to attribution reporting. The vendor SDK is not part of this build, so
 * events go to the log, where they can be checked.
 */
object SingularHandler {
    fun logEvent(event: SingularEvent) {
        Log.i(TAG, "${event.name} ${event.attributes}")
    }
}
