/*
 * Wraps the Intent given at construction in the shared ResolveIntent UI effect, returning that
 * same Intent on every call.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.content.Intent

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class ResolveIntentEffect(
    private val intent: Intent
) : () -> PelbeNiaContract.Effect {

    override fun invoke() : PelbeNiaContract.Effect = PelbeNiaUiEffect.ResolveIntent(intent)
}
