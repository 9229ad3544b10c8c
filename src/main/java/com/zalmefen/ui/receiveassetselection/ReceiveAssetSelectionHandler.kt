/*
 * Builds the effect handler that answers F.LoadAssets with an OnAssetsUpdated event for each
 * emission of the enabled wallets flow. Each currency id is matched, ignoring case, against
 * TokenUtil's token items and converted to a Wallet. Ids with no match are dropped.
 */
package com.zalmefen.ui.receiveassetselection

import com.zalmefen.model.TokenItem
import com.zalmefen.tools.util.TokenUtil
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.E
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.E.OnAssetsUpdated
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.F
import com.platform.interfaces.WalletProvider
import drewcarlson.mobius.flow.subtypeEffectHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

fun createReceiveAssetSelectionScreenHandler(
    walletProvider: WalletProvider
): (Flow<F>) -> Flow<E> = subtypeEffectHandler<F, E> {
    addTransformer<F.LoadAssets> {
        walletProvider.enabledWallets()
            .mapLatest { currencyIds ->
                currencyIds.mapNotNull { id ->
                    TokenUtil.getTokenItems()
                        .find { id.equals(it.currencyId, ignoreCase = true) }
                        ?.asWallet()
                }.let(::OnAssetsUpdated)
            }
    }
}

/**
 * Arguments are positional, so their order must match Wallet's constructor parameters.
 */
private fun TokenItem.asWallet() =
    Wallet(
        currencyId,
        name,
        symbol,
        startColor,
        endColor,
        isSupported
    )
