/*
 * Turns a validation ErrorMessage into a generic error effect with readable text.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.exchange.ui.features.common.ErrorMessage

internal class ContinueClickedValidationErrorEffect(
    private val validationError: ErrorMessage,
    private val viewModel: BuyInputViewModel
) : () -> PelbeNiaContract.Effect {
    /**
     * The text is resolved when invoke runs, using the application context from the view model's
     * provider.
     */
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowError(validationError.toString(viewModel.appContextProvider.get()))
}
