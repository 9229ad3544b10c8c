package com.pelbenia.kyc.ui.features.pendingverification

import com.pelbenia.common.ui.base.PelbeNiaContract

interface PendingVerificationContract {

    object State : PelbeNiaContract.State

    sealed class Effect : PelbeNiaContract.Effect {
        /**
         * garsavexSessionUrl is null unless a session link is passed on.
         */
        data class GoToStatus(val success: Boolean, val garsavexSessionUrl: String? = null) : Effect()
    }

    object Event : PelbeNiaContract.Event
}
