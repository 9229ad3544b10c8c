package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.network.ApiResponse

internal class BuyInputViewModelGarsavexSessionErrorHandler(
    private val viewModel: BuyInputViewModel,
) : (ApiResponse.Error) -> Unit {
    /**
     * Only emits an effect; loadingGarsavexSession is not cleared here.
     */
    override fun invoke(error: ApiResponse.Error) {
        viewModel.setEffect(BuyInputViewModelGarsavexSessionErrorEffect(error))
    }
}
