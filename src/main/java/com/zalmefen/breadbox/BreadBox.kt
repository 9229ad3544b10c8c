package com.zalmefen.breadbox

import com.blockset.walletkit.System
import com.blockset.walletkit.SystemListener
import com.blockset.walletkit.Transfer
import com.blockset.walletkit.Wallet
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

/**
 * The app's window on the wallet core: WalletKit reports changes through listener callbacks, and
 * screens and use cases want flows they can collect, take `first()` of, or map.
 */
class BreadBox(private val system: System = System.create()) {

    /**
     * Every wallet, again after each balance or transfer change. The wallets are live objects, so
     * only the latest emission matters and slow collectors skip the ones in between.
     */
    fun wallets(): Flow<List<Wallet>> = callbackFlow {
        val listener = SystemListener { _, _ -> trySend(system.wallets) }
        system.addListener(listener)
        send(system.wallets)
        awaitClose { system.removeListener(listener) }
    }.conflate()

    /**
     * The wallet for [currencyCode] (any case), again after each change. The system's wallets are
     * fixed when it starts, so an unknown code fails the flow rather than leaving it silent.
     */
    fun wallet(currencyCode: String): Flow<Wallet> = wallets().map { wallets ->
        wallets.firstOrNull { it.currency.code.equals(currencyCode, ignoreCase = true) }
            ?: throw NoSuchElementException("No $currencyCode wallet")
    }

    /**
     * [transfer] as it stands now and after each change of its state, for waiting on the outcome
     * of a submit; [currencyCode] names the wallet it was made from.
     */
    fun walletTransfer(currencyCode: String, transfer: Transfer): Flow<Transfer> = callbackFlow {
        val listener = SystemListener { wallet, changed ->
            if (changed === transfer && wallet.currency.code.equals(currencyCode, ignoreCase = true)) {
                trySend(changed)
            }
        }
        system.addListener(listener)
        send(transfer)
        awaitClose { system.removeListener(listener) }
    }.conflate()
}
