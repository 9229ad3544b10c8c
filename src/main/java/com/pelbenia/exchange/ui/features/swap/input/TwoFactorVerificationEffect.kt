/*
 * Builds the effect that asks for two-factor verification after a quote request was rejected as
 * needing it, using a new profile two-factor handler.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.registration.ui.features.GetProfileTwoFactorHandler

internal class TwoFactorVerificationEffect(
    private val quoteResponse: ApiResponse<QuoteResponse>,
) : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.TwoFactorVerification(
        twoFactorType = (quoteResponse as ApiResponse.Error.Api.TwoFactorRequired).authType,
        handler = GetProfileTwoFactorHandler(),
    )
}
