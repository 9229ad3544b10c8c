/*
 * Supplies the order preview TimeoutScreen effect on every call, with no inputs and no state.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object TimeoutScreenEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect = OrderPreviewContract.Effect.TimeoutScreen
}
