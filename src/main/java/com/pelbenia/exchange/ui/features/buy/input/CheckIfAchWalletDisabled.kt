/*
 * Extension on BuyInputViewModel that shows the disabled-currency effect when the selected
 * crypto's wallet is turned off.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.tools.util.TokenUtil

internal suspend fun BuyInputViewModel.checkIfAchWalletDisabled(validatedState: BuyInputContract.State.Loaded) {
    val currency = TokenUtil.tokenForCode(validatedState.cryptoCurrency)
    // Unknown or unsupported tokens return early, without asking whether the wallet is enabled.
    if (currency?.isSupported != true) {
        return
    }
    if (!getWalletEnabled.invoke(validatedState.cryptoCurrency)) {
        showDisabledCurrencyEffect(currency.symbol)
    }
}
