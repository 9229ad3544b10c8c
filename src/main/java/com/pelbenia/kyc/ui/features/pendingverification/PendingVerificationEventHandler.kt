/*
 * Gives the pending verification screen a default event handler that does nothing for any event,
 * since its Event type is a single object with no cases.
 */
package com.pelbenia.kyc.ui.features.pendingverification

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface PendingVerificationEventHandler : PelbeNiaEventHandler<PendingVerificationContract.Event> {
    override fun handleEvent(event: PendingVerificationContract.Event) {
        when (event) {
            else -> {}
        }
    }
}
