package com.zalmefen.ui.send

import com.blockset.walletkit.Transfer
import com.blockset.walletkit.TransferState
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The outcome of a submitted send, for the 2FA screen: a send counts as done once the network
 * has it (submitted, pending or included), and as failed when it failed or was deleted; a failure
 * for a refused second-factor code is an invalid code, with the tries left. States on
 * the way there (created, signed, waiting for a second factor) emit nothing, so `first()` waits
 * for the outcome.
 */
fun Flow<Transfer>.mapToSendEvent(): Flow<Result?> = mapNotNull { transfer ->
    when (transfer.state.type) {
        TransferState.Type.SUBMITTED,
        TransferState.Type.PENDING,
        TransferState.Type.INCLUDED -> Result.Success()

        TransferState.Type.FAILED,
        TransferState.Type.DELETED -> transfer.state.attemptsLeft?.let { Result.Failed.InvalidCode(it) } ?: Result.Failed.Default

        TransferState.Type.CREATED,
        TransferState.Type.SIGNED,
        TransferState.Type.EMAIL,
        TransferState.Type.AUTHENTICATOR -> null
    }
}
