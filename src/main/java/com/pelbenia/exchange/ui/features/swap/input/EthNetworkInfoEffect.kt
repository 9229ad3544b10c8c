/*
 * Effect factory that returns a ShowInfoRes effect for the string resource saying the transaction
 * runs in the Ethereum network.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object EthNetworkInfoEffect : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ShowInfoRes(R.string.Swap_transactionInEthereumNetwork)
}
