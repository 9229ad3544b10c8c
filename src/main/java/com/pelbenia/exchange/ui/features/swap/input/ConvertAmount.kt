package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.network.exchange.response.QuoteResponse

import java.math.BigDecimal

/** Converts [amount] with [converter], applies the validated amounts to the state and checks the ETH fee balance. */
internal suspend inline fun SwapInputViewModel.convertAmount(
    state: SwapInputContract.State.Loaded,
    converter: InputConverter,
    amount: BigDecimal,
    changeByUser: Boolean,
    quote: QuoteResponse,
) {
    // The converter receives both currencies from the snapshot passed in, not from the current
    // state.
    val result = converter(
        cryptoAmount = amount,
        changedByUser = changeByUser,
        sourceCrypto = state.sourceCryptoCurrency,
        destinationCrypto = state.destinationCryptoCurrency,
        quote = quote,
    )

    // The state is rebuilt from that snapshot, so changes made after it was taken are overwritten.
    setState(ValidatedAmountsState(viewModel = this, loaded = state, result = result))
    // The ChangedByUser amounts are pushed separately from the validated amounts.
    updateAmounts(
        sourceFiat = result.sourceFiatAmountChangedByUser,
        sourceCrypto = result.sourceCryptoAmountChangedByUser,
        destinationFiat = result.destinationFiatAmountChangedByUser,
        destinationCrypto = result.destinationCryptoAmountChangedByUser,
    )
    // Fee check runs last, using this conversion's source network fee.
    checkEthFeeBalance(result.sourceNetworkFee)
}
