/*
 * Builds the two-factor verification effect for a quote request that the server answered with a
 * two-factor requirement.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.registration.ui.features.GetProfileTwoFactorHandler

internal class LoadInitialDataTwoFactorEffect(
    private val quoteResponse: ApiResponse<QuoteResponse>
) : () -> PelbeNiaContract.Effect {
    /**
     * The cast throws unless the response is ApiResponse.Error.Api.TwoFactorRequired, and each
     * invoke creates a new GetProfileTwoFactorHandler.
     */
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.TwoFactorVerification(
            twoFactorHandler = GetProfileTwoFactorHandler(),
            authType = (quoteResponse as ApiResponse.Error.Api.TwoFactorRequired).authType
        )
}
