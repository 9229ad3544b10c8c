/*
 * Declares the verification-status screen's contract. State turns one success flag into the icon,
 * title, description and which button group shows. Event lists the user's taps and the Garsavex
 * result coming back in. Effect lists one-off outcomes the screen carries out: closing with a
 * result, launching the Garsavex SDK with a session URL, or moving to pending verification.
 */
package com.pelbenia.kyc.ui.features.status

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.kyc.R
import com.garsavex.Result

interface VerificationStatusContract {

    /**
     * success is private, so screens read only the derived icon, title, description and button
     * flags. garsavexSessionUrl is a var and can change without copy().
     */
    data class State(
        private val success: Boolean,
        val isAchAvailable: Boolean = false,
        val fullScreenLoadingIndicator: Boolean = false,
        var garsavexSessionUrl: String? = null
    ) : PelbeNiaContract.State {
        /**
         * Both flags are set once from success when the State is built, so they are always
         * opposites and exactly one button group shows.
         */
        val successButtonsVisible: Boolean = success

        val errorButtonsVisible: Boolean = !success

        @get:DrawableRes
        val icon: Int
            get() = if (success) R.drawable.ic_kyc_approved else R.drawable.ic_kyc_rejected

        @get:StringRes
        val title: Int
            get() = if (success) com.zalmefen.theme.R.string.Account_IdVerificationApproved
            else com.zalmefen.theme.R.string.Account_IdVerificationRejected

        @get:StringRes
        val description: Int
            get() = if (success) com.zalmefen.theme.R.string.Account_StartUsingWallet
            else com.zalmefen.theme.R.string.Account_idVerificationRejected_description
    }

    sealed class Event : PelbeNiaContract.Event {
        object TryAgainClicked : Event()
        object TryLaterClicked : Event()
        object BuyAssetsClicked : Event()
        object ReceiveAssetsClicked : Event()
        object FundWalletWithAchClicked : Event()
        data class GarsavexResultReceived(val result: Result) : Event()
        object ContactUsClicked : Event()
    }

    /**
     * Dismiss carries an Int result and an optional Intent, while OpenGarsavexSdk and
     * GoToPendingVerification need a non-null URL, so a null garsavexSessionUrl in State must be
     * handled before either is sent.
     */
    sealed class Effect : PelbeNiaContract.Effect {
        data class Dismiss(
            val result: Int,
            val intent: Intent? = null
        ) : Effect()

        data class OpenGarsavexSdk(
            val sessionUrl: String
        ) : Effect()

        data class GoToPendingVerification(
            val garsavexSessionUrl: String
        ) : Effect()
    }
}
