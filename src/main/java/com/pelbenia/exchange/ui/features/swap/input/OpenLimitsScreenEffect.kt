/*
 * Produces an effect that opens the limits screen for the Profile given at construction.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.registration.model.Profile

internal class OpenLimitsScreenEffect(
    private val profile: Profile
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.OpenLimitsScreen(profile)
}
