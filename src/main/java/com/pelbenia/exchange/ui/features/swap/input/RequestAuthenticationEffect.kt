/*
 * Singleton returning the RequestUserAuthentication effect, with no state or arguments involved.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object RequestAuthenticationEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        SwapInputContract.Effect.RequestUserAuthentication
}
