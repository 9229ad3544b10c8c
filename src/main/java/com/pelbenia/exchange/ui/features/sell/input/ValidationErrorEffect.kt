/*
 * Shows a validation error as text. It resolves the ErrorMessage with the application context,
 * taken from the view model's provider when the effect is invoked.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.exchange.ui.features.common.ErrorMessage

class ValidationErrorEffect(
    private val validationError: ErrorMessage,
    private val viewModel: SellInputViewModel,
) : () -> PelbeNiaContract.Effect {

    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowError(validationError.toString(viewModel.appContextProvider.get()))
}
