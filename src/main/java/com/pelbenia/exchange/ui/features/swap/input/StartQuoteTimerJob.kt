package com.pelbenia.exchange.ui.features.swap.input

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart

/**
 * A negative diffSec gives an empty range and requests no quote.
 */
internal class StartQuoteTimerJob(
    private val model: SwapInputViewModel,
    private val diffSec: Long,
) {
    // Counts down once per second and asks for a fresh quote when it reaches zero
    suspend fun run() {
        (diffSec downTo 0).asSequence().asFlow()
            .onStart { model.setEffect { SwapInputContract.Effect.UpdateTimer(diffSec.toInt()) } }
            .collect {
                // With diffSec 3, ticks 3, 2 and 1 each wait one second, so the requote comes
                // after about 3 s.
                if (it == 0L) {
                    model.requestNewQuote()
                } else {
                    model.setEffect { SwapInputContract.Effect.UpdateTimer(it.toInt()) }
                    delay(1000)
                }
            }
    }
}
