/*
 * Drives the two-factor authentication setup screen by loading the profile and current 2FA
 * settings into state, then turning taps into effects for the screen to carry out. Picking a
 * method, switching methods or disabling 2FA first asks for user authentication, using a bundle
 * tagged under EXTRA_USER_AUTH_REQUEST_KEY. That bundle rides through any confirmation dialog and
 * comes back in the success event, so onUserAuthenticationSucceed knows which action was asked
 * for. After a completed setup or a change reported by the settings screen, the settings are
 * fetched again.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactorauth.SetupTwoFactorAuthenticationContract.Effect
import com.pelbenia.registration.ui.features.twofactorauth.SetupTwoFactorAuthenticationContract.Event
import com.pelbenia.registration.ui.features.twofactorauth.SetupTwoFactorAuthenticationContract.State

class SetupTwoFactorAuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val brdUserManager: BrdUserManager,
    private val twoFactorAuthApi: TwoFactorAuthApi
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), SetupTwoFactorAuthenticationEventHandler {

    init {
        // Runs on creation, so the profile is in state and the settings request is under way
        // before the screen sends any event.
        loadInitialData(profileManager)
    }

    /**
     * Reads the profile synchronously, then fetches the settings with the loading flag set during
     * the call. It is also reused to refresh after setup or settings changes.
     */
    fun loadInitialData(profileManager: ProfileManager) {
        val profile = profileManager.getProfile()
        setState {
            copy(profile = profile)
        }

        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = {
                twoFactorAuthApi.getSettings()
            },
            callback = { result ->
                when (result) {
                    is ApiResponse.Success -> {
                        // Only non-null settings are cached in the user manager, but state takes
                        // result.data even when it is null.
                        result.data?.let { brdUserManager.putTwoFactorSettings(it) }
                        setState {
                            copy(response = result.data)
                        }
                    }

                    is ApiResponse.Error.Api -> {
                        // A 404 means no 2FA settings exist yet
                        if (result.code != "404") setEffect { PelbeNiaUiEffect.ShowError(result.message) }
                        else setState { copy(response = null) }
                    }

                    is ApiResponse.Error.Internal -> {
                        // Internal errors carry a resource message rather than text, hence
                        // ShowErrorRes instead of ShowError.
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(result.message) }
                    }
                }
            }
        )
    }

    override fun createInitialState() = State()

    override fun onBackClicked() {
        setEffect { Effect.Back }
    }

    override fun onDismissClicked() {
        setEffect { Effect.Dismiss() }
    }

    override fun onAuthAppClicked() {
        // Tapping the method that is already active does nothing.
        if (currentState.authenticatorAppAuthEnabled) return

        val extras = bundleOf(EXTRA_USER_AUTH_REQUEST_KEY to EXTRA_USER_AUTH_REQUEST_SET_TOTP)

        setEffect {
            // When email is active, switching to the app is confirmed first. The request bundle
            // goes into the dialog extras so the confirmation event can hand it on to
            // authentication.
            if (currentState.emailAuthEnabled) Effect.ShowGenericDialog(getChangeMethodConfirmationDialogArgs(extras))
            else Effect.RequestUserAuthentication(bundle = extras)
        }
    }

    override fun onEmailClicked() {
        if (currentState.emailAuthEnabled) return

        val extras = bundleOf(EXTRA_USER_AUTH_REQUEST_KEY to EXTRA_USER_AUTH_REQUEST_SET_EMAIL)

        setEffect {
            // Mirrors onAuthAppClicked. When the app method is active, switching to email first
            // shows the same change-method dialog.
            if (currentState.authenticatorAppAuthEnabled) Effect.ShowGenericDialog(getChangeMethodConfirmationDialogArgs(extras))
            else Effect.RequestUserAuthentication(bundle = extras)
        }
    }

    override fun onSetupCompleted(event: Event.OnSetupCompleted) {
        // Refreshes the settings for every completion type. Only the listed type strings show a
        // message, and any other type just reloads.
        loadInitialData(profileManager)
        when (event.type) {
            "res_key_disable_completed" -> setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.TwoStep_SuccessfullyDisabled) }
            "res_key_email_totp_completed", "res_key_email_setup_completed" ->
                setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.TwoStep_Success_Message) }
        }
    }

    override fun onBackupCodesClicked() {
        setEffect { Effect.BackupCodes }
    }

    override fun onSettingsClicked() {
        // Does nothing until a settings response is held, for example before loading finishes or
        // after a 404 cleared it.
        currentState.response?.let { response ->
            setEffect { Effect.TwoFactorSettings(response) }
        }
    }

    override fun onDisableTwoFactorClicked() {
        // Unlike the method taps, this checks no state and always asks for confirmation through
        // the disable dialog.
        val extras = bundleOf(EXTRA_USER_AUTH_REQUEST_KEY to EXTRA_USER_AUTH_REQUEST_DISABLE_2FA)
        setEffect {
            Effect.ShowGenericDialog(
                PelbeNiaGenericDialogArgs(
                    secondButton = PelbeNiaGenericDialogArgs.ButtonData(
                        resTextId = R.string.Button_cancel,
                        resEventId = EXTRA_DISABLE_2FA_METHOD_RESULT_KEY_CANCEL,
                    ), firstButton = PelbeNiaGenericDialogArgs.ButtonData(
                        resTextId = R.string.Button_ok,
                        resEventId = EXTRA_DISABLE_2FA_METHOD_RESULT_KEY_OK,
                    ),
                    requestKey = EXTRA_DISABLE_2FA_METHOD_REQUEST_KEY,
                    resTitleId = R.string.TwoStep_Disable_Title,
                    resMessageId = R.string.TwoStep_DisableAuthDialogDescription,
                    extras = extras
                )
            )
        }
    }

    override fun onChangeMethodDialogConfirmed(event: Event.OnChangeMethodDialogConfirmed) {
        // event.extras are the bundle placed in the dialog args, so the auth request key set at
        // the tap survives the dialog.
        setEffect { Effect.RequestUserAuthentication(bundle = event.extras) }
    }

    override fun onDisableMethodDialogConfirmed(event: Event.OnDisableMethodDialogConfirmed) {
        setEffect { Effect.RequestUserAuthentication(bundle = event.extras) }
    }

    override fun onSettingsScreenModified() {
        loadInitialData(profileManager)
    }

    override fun onUserAuthenticationSucceed(event: Event.OnUserAuthenticationSucceed) {
        // A missing or unrecognised request key produces no effect.
        when (event.extras.getString(EXTRA_USER_AUTH_REQUEST_KEY)) {
            EXTRA_USER_AUTH_REQUEST_SET_TOTP ->
                setEffect {
                    // If state reports 2FA as already on, the flow changes to TOTP. Otherwise it
                    // runs first-time TOTP setup.
                    if (currentState.isTwoFactorAuthEnabled()) Effect.ChangeToTotpAuthentication
                    else Effect.SetupTotpAuthentication
                }

            EXTRA_USER_AUTH_REQUEST_SET_EMAIL ->
                setEffect { Effect.SetupEmailAuthentication }

            EXTRA_USER_AUTH_REQUEST_DISABLE_2FA ->
                setEffect { Effect.DisableAuthentication }
        }
    }

    /**
     * Shared by both switch directions. The OK and cancel buttons are told apart by their
     * resEventId under EXTRA_CHANGE_2FA_METHOD_REQUEST_KEY, and data is returned as the dialog
     * extras.
     */
    fun getChangeMethodConfirmationDialogArgs(data: Bundle) =
        PelbeNiaGenericDialogArgs(
            requestKey = EXTRA_CHANGE_2FA_METHOD_REQUEST_KEY,
            firstButton = PelbeNiaGenericDialogArgs.ButtonData(
                resTextId = R.string.Button_ok,
                resEventId = EXTRA_CHANGE_2FA_METHOD_RESULT_KEY_OK,
            ),
            secondButton = PelbeNiaGenericDialogArgs.ButtonData(
                resTextId = R.string.Button_cancel,
                resEventId = EXTRA_CHANGE_2FA_METHOD_RESULT_KEY_CANCEL,
            ),
            resTitleId = R.string.TwoStep_Change_Title,
            resMessageId = R.string.TwoStep_Change_Message,
            extras = data
        )

    companion object {
        // User authentication
        const val EXTRA_USER_AUTH_REQUEST_KEY = "user_auth_request_key"
        // These request values must stay distinct, since onUserAuthenticationSucceed picks the
        // follow-up effect by matching on them.
        const val EXTRA_USER_AUTH_REQUEST_SET_TOTP = "user_auth_request_set_totp"
        const val EXTRA_USER_AUTH_REQUEST_SET_EMAIL = "user_auth_request_set_email"
        const val EXTRA_USER_AUTH_REQUEST_DISABLE_2FA = "user_auth_request_disable_2fa"

        // Change method confirmation
        const val EXTRA_CHANGE_2FA_METHOD_REQUEST_KEY = "change_method_request_key"
        // Result keys for the change-method dialog buttons. They are separate from the disable
        // keys below so each dialog's answer can be told apart.
        const val EXTRA_CHANGE_2FA_METHOD_RESULT_KEY_OK = "change_method_result_key_ok"
        const val EXTRA_CHANGE_2FA_METHOD_RESULT_KEY_CANCEL = "change_method_result_key_cancel"

        // Disable method confirmation
        const val EXTRA_DISABLE_2FA_METHOD_REQUEST_KEY = "disable_method_request_key"
        // Result keys for the disable dialog buttons built in onDisableTwoFactorClicked.
        const val EXTRA_DISABLE_2FA_METHOD_RESULT_KEY_OK = "disable_method_result_key_ok"
        const val EXTRA_DISABLE_2FA_METHOD_RESULT_KEY_CANCEL = "disable_method_result_key_cancel"
    }
}
