package com.zalmefen.repository

import com.platform.interfaces.WalletProvider
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.tools.util.TokenUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The enabled wallets are the ones the wallet core holds, named by their token's currency id;
 * currencies the app does not offer are left out.
 */
class WalletMetaDataProvider(private val breadBox: BreadBox) : AccountMetaDataProvider, WalletProvider {
    override fun enabledWallets(): Flow<List<String>> =
        breadBox.wallets()
            .map { wallets -> wallets.mapNotNull { TokenUtil.tokenForCode(it.currency.code)?.currencyId } }
            .distinctUntilChanged()
}
