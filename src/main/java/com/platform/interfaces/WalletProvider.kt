package com.platform.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * The wallets the user has enabled, by currency id, again after each change.
 */
interface WalletProvider {
    fun enabledWallets(): Flow<List<String>>
}
