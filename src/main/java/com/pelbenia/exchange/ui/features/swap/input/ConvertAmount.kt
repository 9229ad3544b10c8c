package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.network.exchange.response.QuoteResponse

import java.math.BigDecimal

/** Converts [amount] with [converter], applies the validated amounts to the state and checks the ETH fee balance. */
internal suspend fun SwapInputViewModel.convertAmount(
    state: SwapInputContract.State.Loaded,
    converter: InputConverter,
    amount: BigDecimal,
    changeByUser: Boolean,
    quote: QuoteResponse,
) {
    // The converter receives both currencies from the snapshot passed in, not from the current
    // state.
    val result = converter(
        amount = amount,
        changeByUser = changeByUser,
        sourceCurrency = state.sourceCryptoCurrency,
        destinationCurrency = state.destinationCryptoCurrency,
        quoteResponse = quote,
    )

    // The state is rebuilt from that snapshot, so changes made after it was taken are overwritten.
    setState(ValidatedAmountsState(viewModel = this, loaded = state, result = result))
    // The converted amounts are pushed to the card separately from the validated state.
    updateAmounts(
        sourceFiat = result.sourceFiat,
        sourceCrypto = result.sourceCrypto,
        destinationFiat = result.destinationFiat,
        destinationCrypto = result.destinationCrypto,
    )
    // Fee check runs last, using this conversion's source network fee.
    checkEthFeeBalance(result.depositFee)
}
