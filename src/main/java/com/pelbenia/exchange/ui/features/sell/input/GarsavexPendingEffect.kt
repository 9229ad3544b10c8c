/*
 * Effect factory that opens the verification-pending screen for the session string it was
 * constructed with.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class GarsavexPendingEffect(
    private val session: String
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.OpenVerificationPending(session)
    }
}
