/*
 * Effect factory that passes the Intent it was given, unchanged, to a ResolveIntent UI effect, the
 * same shape as IncreaseLimitsResolveEffect.
 */
package com.pelbenia.exchange.ui.features.sell.input

import android.content.Intent

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class PlaidConnectedResolveEffect(
    private val intent: Intent
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return PelbeNiaUiEffect.ResolveIntent(intent)
    }
}
