/*
 * Builds the effect that opens the verification-pending screen, passing along the session string
 * captured at construction.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class VerificationPendingEffect(private val session: String) :
    () -> PelbeNiaContract.Effect {
    override fun invoke() = BuyInputContract.Effect.OpenVerificationPending(session)
}
