package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.BuyScreenType

internal class LoadInitialDataDismissEffect(
    private val viewModel: BuyInputViewModel
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        // Exhaustive when: adding a BuyScreenType fails compilation until it gets its own dismiss
        // message.
        val resultCode = when (viewModel.arguments.screenType) {
            BuyScreenType.BUY_WITH_CARD -> 123624
            BuyScreenType.FUND_WITH_ACH -> 123623
        }
        return BuyInputContract.Effect.Dismiss(resultCode)
    }
}
