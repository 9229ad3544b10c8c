/*
 * Builds the effect that opens the order preview by combining the loaded state with an
 * already-fetched quote, fees, totals and payment instrument.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.utils.DepositPair
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse

import java.math.BigDecimal

/**
 * The caller computes every value except the available payment methods, which come from the view
 * model only when invoke runs.
 */
internal class ContinueClickedOpenPreviewEffect(
    private val networkFee: BigDecimal,
    private val networkFeeFiatCurrency: String,
    private val state: BuyInputContract.State.Loaded,
    private val quoteResponse: QuoteResponse,
    private val totalFiatAmount: DepositPair,
    private val totalFiatAmountInstantAch: DepositPair,
    private val paymentInstrument: PaymentInstrument,
    private val viewModel: BuyInputViewModel
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.OpenOrderPreview(
            networkFee = networkFee,
            networkFeeFiatCurrency = networkFeeFiatCurrency,
            fiatCurrency = state.fiatCurrency,
            quoteResponse = quoteResponse,
            cryptoCurrency = state.cryptoCurrency,
            transactionTotalAmount = totalFiatAmount.depositRegular,
            transactionTotalAmountInstantAch = totalFiatAmountInstantAch,
            paymentInstrument = paymentInstrument,
            fiatAmount = state.fiatAmount,
            cryptoAmount = state.cryptoAmount,
            availablePaymentMethods = viewModel.getAvailablePaymentMethods(state)
        )
}
