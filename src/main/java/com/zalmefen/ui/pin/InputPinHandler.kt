package com.zalmefen.ui.pin

import com.zalmefen.logger.Logger
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.pin.InputPin.E
import com.zalmefen.ui.pin.InputPin.F
import drewcarlson.mobius.flow.subtypeEffectHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** Stores the PIN, and on the first set-up makes the wallet's keys (slow: off the main thread). */
fun createInputPinHandler(userManager: BrdUserManager): (Flow<F>) -> Flow<E> = subtypeEffectHandler<F, E> {
    addFunction<F.SetupPin> { effect ->
        if (userManager.putPinCode(effect.pin)) E.OnPinSaved else E.OnPinSaveFailed
    }
    addFunction<F.SetupWallet> {
        if (userManager.getPhrase() != null) {
            E.OnNewDeviceAssociated()
        } else {
            @Suppress("TooGenericExceptionCaught")
            try {
                val keys = withContext(Dispatchers.Default) { WalletKeys.create() }
                check(userManager.putWalletKeys(keys.phrase, keys.authKey, keys.xpubs)) { "Keys not stored" }
                E.OnWalletCreated
            } catch (e: Exception) {
                Logger.error("Wallet set-up failed", e)
                E.SetupError(e.message)
            }
        }
    }
}
