/*
 * Turns a Garsavex session API response into one screen effect when invoked: a success opens the
 * Garsavex SDK at the returned URL.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.response.GarsavexSessionResponse

internal class GarsavexSessionEffect(
    private val response: ApiResponse<GarsavexSessionResponse>
) : (() -> PelbeNiaContract.Effect) {
    /**
     * A Success whose data is null makes requireNotNull throw IllegalArgumentException instead of
     * opening the SDK. Api errors show the server's message text, while Internal errors go through
     * ShowErrorRes.
     */
    override fun invoke(): PelbeNiaContract.Effect =
        when (response) {
            is ApiResponse.Success -> OrderPreviewContract.Effect.OpenGarsavexSdk(requireNotNull(response.data).url)
            is ApiResponse.Error.Api -> PelbeNiaUiEffect.ShowError(response.message)
            is ApiResponse.Error.Internal -> PelbeNiaUiEffect.ShowErrorRes(response.message)
        }
}
