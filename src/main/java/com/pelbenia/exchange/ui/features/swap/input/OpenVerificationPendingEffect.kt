/*
 * Produces an effect that opens the pending-verification screen with the session string given at
 * construction.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class OpenVerificationPendingEffect(
    private val session: String
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        SwapInputContract.Effect.OpenVerificationPending(session)
}
