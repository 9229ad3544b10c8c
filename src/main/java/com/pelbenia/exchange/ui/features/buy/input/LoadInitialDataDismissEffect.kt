/*
 * Builds a Dismiss effect whose result code reports denied access for the buy flow the view model
 * was opened with.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.ui.ExchangeActivity

internal class LoadInitialDataDismissEffect(
    private val viewModel: BuyInputViewModel
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        // The when has no else branch, so it must cover every BuyScreenType, and a new type needs
        // its own result code here.
        val resultCode = when (viewModel.arguments.screenType) {
            BuyScreenType.BUY_WITH_CARD -> ExchangeActivity.RESULT_ACCESS_DENIED_BUY_CARD
            BuyScreenType.FUND_WITH_ACH -> ExchangeActivity.RESULT_ACCESS_DENIED_BUY_ACH
        }
        return BuyInputContract.Effect.Dismiss(resultCode)
    }
}
