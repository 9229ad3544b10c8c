/*
 * Effect factory that returns a ShowDialog effect built from the view model's shared check-assets
 * dialog arguments.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object CheckAssetsDialogEffect : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect =
        SwapInputContract.Effect.ShowDialog(SwapInputViewModel.DIALOG_CHECK_ASSETS_ARGS)
}
