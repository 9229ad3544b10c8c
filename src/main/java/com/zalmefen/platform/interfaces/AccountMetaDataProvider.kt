package com.zalmefen.platform.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * What the account keeps about its wallets: which currencies (by TokenItem.currencyId) the user
 * has enabled.
 */
interface AccountMetaDataProvider {
    fun enabledWallets(): Flow<List<String>>
}
