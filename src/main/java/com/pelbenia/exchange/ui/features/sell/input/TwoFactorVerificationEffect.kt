/*
 * Builds the two-factor prompt from the error's auth type with a new GetProfileTwoFactorHandler.
 * Errors other than TwoFactorRequired make the cast throw ClassCastException.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.ApiResponse
import com.pelbenia.registration.ui.features.GetProfileTwoFactorHandler

class TwoFactorVerificationEffect(private val error: ApiResponse.Error) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = SellInputContract.Effect.TwoFactorVerification(
        (error as ApiResponse.Error.Api.TwoFactorRequired).authType,
        GetProfileTwoFactorHandler()
    )
}
