package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object DismissWithCodeEffect : Function0<PelbeNiaContract.Effect> {
    /**
     * Dismisses with a fixed numeric code, unlike CheckAssetsDismissEffect.
     */
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.Dismiss(123621)
}
