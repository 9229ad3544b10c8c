/*
 * Wraps the intent captured at construction in an effect that asks the UI layer to resolve it when
 * invoked.
 */
package com.pelbenia.exchange.ui.features.buy.input

import android.content.Intent

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class PlaidDialogResultEffect(private val intent: Intent) :
    () -> PelbeNiaContract.Effect {
    override fun invoke() = PelbeNiaUiEffect.ResolveIntent(intent)
}
