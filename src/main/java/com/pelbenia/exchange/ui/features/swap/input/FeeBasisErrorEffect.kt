/*
 * Turns an ErrorMessage into a ShowError effect whose text is resolved with the application
 * context from the view model's provider.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.exchange.ui.features.common.ErrorMessage

internal class FeeBasisErrorEffect(
    private val feeBasisResponse: ErrorMessage,
    private val viewModel: SwapInputViewModel,
) : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ShowError(
        feeBasisResponse.toString(
            context = viewModel.appContextProvider.get()
        )
    )
}
