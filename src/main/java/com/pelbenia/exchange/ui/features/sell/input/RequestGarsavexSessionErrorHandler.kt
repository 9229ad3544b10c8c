package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.network.ApiResponse

/**
 * Reports a Garsavex session request failure as an effect only; state is left unchanged.
 */
internal class RequestGarsavexSessionErrorHandler(
    private val viewModel: SellInputViewModel,
) : (ApiResponse.Error) -> Unit {
    override fun invoke(error: ApiResponse.Error) {
        viewModel.setEffect(RequestGarsavexSessionErrorEffect(error))
    }
}
