/*
 * Supplies the order preview Dismiss effect on every call, taking no inputs and no state.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object DismissEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect = OrderPreviewContract.Effect.Dismiss
}
