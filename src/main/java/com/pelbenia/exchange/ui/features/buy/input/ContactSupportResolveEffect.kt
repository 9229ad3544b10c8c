/*
 * Wraps a given Android Intent in an effect that asks the UI layer to resolve it.
 */
package com.pelbenia.exchange.ui.features.buy.input

import android.content.Intent

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class ContactSupportResolveEffect(
    private val intent: Intent
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ResolveIntent(intent)
}
