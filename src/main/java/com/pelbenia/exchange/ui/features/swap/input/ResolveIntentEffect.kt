/*
 * Wraps an Android Intent in the shared ResolveIntent UI effect.
 */
package com.pelbenia.exchange.ui.features.swap.input

import android.content.Intent

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class ResolveIntentEffect(
    private val intent: Intent
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ResolveIntent(intent)
}
