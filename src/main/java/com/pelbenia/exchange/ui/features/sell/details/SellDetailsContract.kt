/*
 * Models a sell-order details screen: its state is loading, failed, or loaded with an exchange
 * order; it also lists the user events it can emit and the effects for leaving it. Loaded works
 * out its displayed figures from the order on every read, all in US dollars.
 */
package com.pelbenia.exchange.ui.features.sell.details

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.response.ExchangeOrder
import com.pelbenia.network.exchange.type.ExchangeType
import java.math.BigDecimal
import java.util.Locale

interface SellDetailsContract {

    sealed class State : PelbeNiaContract.State {
        object Loading : State()
        object Error : State()
        data class Loaded(val data: ExchangeOrder) : State() {
            val fiatFormatLocale: Locale
                get() = Locale.US
            val fiatCurrency: String
                get() = "USD"
            /**
             * A missing destination or fee counts as a zero fee.
             */
            val extraFee: BigDecimal
                get() = data.destination?.usdFee ?: BigDecimal.ZERO
            /**
             * Throws if the order has no destination; a null amount becomes zero.
             */
            val totalAmount: BigDecimal
                get() = requireNotNull(data.destination).usdAmount ?: BigDecimal.ZERO
            /**
             * Adds the fee back onto the amount, so an amount of 98 and a fee of 2 give 100.
             */
            val subtotalAmount: BigDecimal
                get() = totalAmount.add(extraFee)
            val exchangeRate: BigDecimal
                get() = data.rate ?: BigDecimal.ZERO
            /**
             * Only SELL_ACH and SELL_CARD orders have a fee label; reading this for any other type
             * throws IllegalStateException.
             */
            val extraFeeTitle: Int
                get() =
                    when (data.type) {
                        ExchangeType.SELL_ACH -> R.string.Sell_achFee
                        ExchangeType.SELL_CARD -> R.string.Swap_CardFee
                        else ->
                            error(
                                "Invalid ExchangeType ${data.type}, it should be SELL_ACH or SELL_CARD",
                            )
                    }
        }
    }

    sealed class Event : PelbeNiaContract.Event {
        object LoadData : Event()
        object DismissClicked : Event()
        object BackClicked : Event()
        object OrderIdClicked : Event()
        object TransactionIdClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
        object GoBack : Effect()
    }
}
