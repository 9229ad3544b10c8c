/*
 * Effect factory that opens the limits screen, passing along the Profile captured at construction.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.registration.model.Profile

internal class MoreLimitsEffect(
    private val profile: Profile
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.OpenLimitsScreen(profile)
    }
}
