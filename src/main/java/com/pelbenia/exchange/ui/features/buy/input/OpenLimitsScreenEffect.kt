/*
 * Wraps the profile captured at construction into the effect that opens the limits screen, each
 * time it is invoked.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.registration.model.Profile

internal class OpenLimitsScreenEffect(private val profile: Profile) :
    () -> PelbeNiaContract.Effect {
    override fun invoke() = BuyInputContract.Effect.OpenLimitsScreen(profile)
}
