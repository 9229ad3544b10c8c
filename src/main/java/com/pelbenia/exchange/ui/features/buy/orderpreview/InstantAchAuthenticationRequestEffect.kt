/*
 * Yields the request-user-authentication effect, identical to the one from
 * ConfirmAuthenticationRequestEffect.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object InstantAchAuthenticationRequestEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect = OrderPreviewContract.Effect.RequestUserAuthentication
}
