/*
 * Packs the amount and currencies from a captured Loaded snapshot, plus a separately supplied
 * quote and instrument, into the effect that opens the withdrawal preview. The quote and
 * instrument need not match the snapshot's own fields.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse

class OpenWithdrawalPreviewEffect(
    private val state: SellInputContract.State.Loaded,
    private val quoteResponse: QuoteResponse,
    private val paymentInstrument: PaymentInstrument,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = SellInputContract.Effect.OpenWithdrawalPreview(
        state.fiatCurrency,
        state.cryptoAmount,
        state.cryptoCurrency,
        quoteResponse,
        paymentInstrument
    )
}
