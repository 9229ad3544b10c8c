/*
 * Describes the two-factor authentication setup screen as plain data: a State the UI reads, Events
 * it sends up, and Effects for one-off actions such as navigation, dialogs or a request to
 * re-authenticate the user. State holds the loaded profile, a loading flag and the current
 * settings response. Every button flag and the subtitle are computed from that response's type
 * rather than stored, so replacing the response updates them all.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.os.Bundle
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.common.utils.maskEmail
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType

interface SetupTwoFactorAuthenticationContract {
    data class State(
        val profile: Profile? = null,
        val loadingVisible: Boolean = false,
        val response : TwoFactorSettingsResponse? = null
    ) : PelbeNiaContract.State {
        /**
         * Both flags stay false while the response is still null, so no method counts as enabled
         * before the settings load.
         */
        val emailAuthEnabled get() = response?.type == TwoFactorAuthType.EMAIL
        val authenticatorAppAuthEnabled get() = response?.type == TwoFactorAuthType.AUTHENTICATOR
        /**
         * Email is checked first, so an email setup gets the email description. When no method is
         * known there is no subtitle resource.
         */
        val subtitle: Int?
            get() = when {
                emailAuthEnabled -> R.string.TwoStep_Method_Email_Description
                authenticatorAppAuthEnabled -> R.string.TwoStep_Method_App_Description
                else -> null
            }

        fun isTwoFactorAuthEnabled() = emailAuthEnabled || authenticatorAppAuthEnabled
        /**
         * Backup codes apply only to the authenticator method, while the disable and settings
         * buttons show for either method.
         */
        fun isBackupCodesButtonVisible() = authenticatorAppAuthEnabled
        fun isDisableButtonVisible() = isTwoFactorAuthEnabled()
        fun isSettingsButtonVisible() = isTwoFactorAuthEnabled()
        /**
         * Returns the masked address, or an empty string when the profile or its email is missing.
         */
        fun getEmailAddress(): String = profile?.email?.let { maskEmail(it) } ?: ""
    }

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        object EmailClicked : Event()
        object AuthAppClicked : Event()
        object SettingsClicked : Event()
        object BackupCodesClicked : Event()
        object SettingsScreenModified : Event()
        object DisableTwoFactorClicked : Event()
        data class OnSetupCompleted(val type: String) : Event()
        data class OnUserAuthenticationSucceed(val extras: Bundle) : Event()
        data class OnChangeMethodDialogConfirmed(val extras: Bundle) : Event()
        data class OnDisableMethodDialogConfirmed(val extras: Bundle) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        object BackupCodes : Effect()
        object SetupEmailAuthentication : Effect()
        object SetupTotpAuthentication : Effect()
        object ChangeToTotpAuthentication : Effect()
        object DisableAuthentication : Effect()
        data class TwoFactorSettings(val response: TwoFactorSettingsResponse) : Effect()
        data class RequestUserAuthentication(val bundle: Bundle) : Effect()
        data class Dismiss(val resultCode: Int = 0) : Effect()
        data class ShowGenericDialog(val args: PelbeNiaGenericDialogArgs) : Effect()
    }
}
