/*
 * Yields the request-user-authentication effect, the same effect that
 * InstantAchAuthenticationRequestEffect returns.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object ConfirmAuthenticationRequestEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect = OrderPreviewContract.Effect.RequestUserAuthentication
}
