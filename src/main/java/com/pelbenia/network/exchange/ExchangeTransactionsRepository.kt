/*
 * Keeps the latest exchange list in memory and replaces it whole on every update, then signals
 * observers through a shared flow. Queries read the list synchronously and do not wait for a
 * fetch.
 */
package com.pelbenia.network.exchange

import com.pelbenia.network.exchange.model.ExchangeTransactionData
import com.pelbenia.network.exchange.type.ExchangeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ExchangeTransactionsRepository {

    private val exchangeTransactions = arrayListOf<ExchangeTransactionData>()
    // Unlike a state flow, this tells every update, though each carries the same Unit.
    private val changeEventChannel = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    suspend fun updateData(data: List<ExchangeTransactionData>) {
        exchangeTransactions.clear()
        exchangeTransactions.addAll(data)
        // The event is emitted only after the list has been replaced, so a collector that reacts
        // to it reads the new contents.
        changeEventChannel.emit(Unit)
    }

    fun changes(): Flow<Unit> {
        return changeEventChannel
    }

    /**
     * Scans in list order and returns the first item whose source, destination or instant
     * destination id equals hash, checking those three in that order. It returns null when nothing
     * matches.
     */
    fun getExchangeByTransactionId(hash: String): ExchangeTransactionData? {
        exchangeTransactions.forEach { item ->
            if (item.source.transactionId == hash) {
                return item
            }

            if (item.destination?.transactionId == hash) {
                return item
            }

            if (item.instantDestination?.transactionId == hash) {
                return item
            }
        }

        return null
    }

    fun getIncompleteExchangeWithdrawals(currency: String): List<ExchangeTransactionData> {
        return exchangeTransactions.filter { item ->
            when {
                // For these types the destination is expected to be present. If it is null, the !!
                // throws.
                item.isSwapTransaction() || item.isRegularAchTransaction() || item.isCardBuyTransaction() -> {
                    item.destination!!.currency.equals(
                        currency, ignoreCase = true
                    ) && item.destination.status !=
                            ExchangeStatus.COMPLETE
                }

                // Instant ACH items are judged only by their instant destination.
                item.isInstantAchTransaction() -> {
                    item.instantDestination!!.currency.equals(
                        currency, ignoreCase = true
                    ) && item.instantDestination.status !=
                            ExchangeStatus.COMPLETE
                }

                item.isHybridAchTransaction() -> {
                    // incomplete if either the regular or the instant part is still pending for this currency
                    (item.destination!!.currency.equals(
                        currency, ignoreCase = true
                    ) && item.destination.status !=
                            ExchangeStatus.COMPLETE) ||
                            (item.instantDestination!!.currency.equals(
                                currency, ignoreCase = true
                            ) && item.instantDestination.status !=
                                    ExchangeStatus.COMPLETE)
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * For example, a swap whose source currency is "BTC" and whose status is PENDING makes
     * isAnySwapPendingForSourceCurrency("btc") true. Any status other than PENDING does not count.
     */
    fun isAnySwapPendingForSourceCurrency(sourceCurrency: String): Boolean {
        return exchangeTransactions
            .filter { it.isSwapTransaction() }
            .filter { it.source.currency.equals(sourceCurrency, ignoreCase = true) }
            .any { it.exchangeStatus == ExchangeStatus.PENDING }
    }
}
