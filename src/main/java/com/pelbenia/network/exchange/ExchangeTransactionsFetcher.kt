/*
 * Polls the exchange list on a scope the caller supplies and writes each result into the
 * repository. refreshData triggers an extra fetch outside the cycle. start must run before
 * refreshData, because scope is lateinit and reading it earlier throws.
 */
package com.pelbenia.network.exchange

import android.util.Log
import com.pelbenia.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private const val REFRESH_DELAY_MS = 60000L

class ExchangeTransactionsFetcher(
    private val exchangeApi: ExchangeApi,
    val transactionsRepository: ExchangeTransactionsRepository,
) {
    private lateinit var scope: CoroutineScope

    fun start(scope: CoroutineScope) {
        this.scope = scope
        scope.launch {
            // The first fetch runs at once and each later one follows a one-minute pause. The loop
            // stops when the scope is cancelled.
            while (isActive) {
                updateData()
                delay(REFRESH_DELAY_MS)
            }
        }
    }

    fun refreshData() {
        if (scope.isActive) {
            scope.launch { updateData() }
        }
    }

    private suspend fun updateData() {
        val exchanges = exchangeApi.getExchanges()

        if (exchanges is ApiResponse.Success) {
            // A success whose data is null is stored as an empty list.
            transactionsRepository.updateData(exchanges.data ?: listOf())
        } else {
            // On failure the repository is cleared, so observers see no exchanges rather than the
            // previous list.
            transactionsRepository.updateData(listOf())

            Log.d("ExchangeTrFetcher", "getExchanges() failed, reason: $exchanges")
        }
    }
}
