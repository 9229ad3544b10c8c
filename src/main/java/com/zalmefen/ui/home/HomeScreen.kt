/*
 * Holds the state, inputs and outputs of the home screen's Mobius loop: an update function turns
 * each E into a new M and a set of F values. Plain F values go to the effect handler built by
 * createHomeScreenHandler, which answers with further E values. ShowBuySellSheet is a ViewEffect
 * that the controller applies to the view. ShowLogoutMessage, ShowError and GoTo each carry a
 * NavigationTarget for the navigator to open.
 */
package com.zalmefen.ui.home

import android.content.Intent
import com.garsavex.Result
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.network.kyc.response.BiometricStatusResponse
import com.pelbenia.network.registration.model.Profile
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.home.prompts.PromptType
import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget

/**
 * The home screen: the wallet list header, the buy/sell/trade/profile/menu bar, the buy/sell
 * options sheet and one prompt card at most.
 */
object HomeScreen {

    /**
     * Immutable screen state, so each change is a new copy returned in Next. Before any event
     * arrives there is no profile, prompt or session URL, no wallets and zero check attempts,
     * while hasInternet already starts as true.
     */
    data class M(
        val showLogoutMessage: Boolean = false,
        val profile: Profile? = null,
        val promptId: PromptType? = null,
        val isBuyBellNeeded: Boolean = false,
        val showBuyAndSell: Boolean = false,
        val isBuySellSheetVisible: Boolean = false,
        val hasInternet: Boolean = true,
        val enabledWallets: List<String> = emptyList(),
        val garsavexCheckAttempts: Int = 0,
        val garsavexSessionUrl: String? = null
    ) {
        companion object {
            /**
             * Only the logout flag can be chosen, so createDefault(true) equals the defaults
             * except for showLogoutMessage = true.
             */
            fun createDefault(showLogoutMessage: Boolean = false) = M(showLogoutMessage = showLogoutMessage)
        }
    }

    /**
     * Inputs to the update function: taps and callbacks from the view, activity results, and the
     * handler's answers, such as OnConnectionUpdated for LoadConnectivityState or
     * OnBiometricStatusReceiveError when the status call does not succeed.
     */
    sealed class E {
        data class OnWalletDisplayOrderUpdated(val displayOrder: List<String>) : E()
        data class OnBuyBellNeededLoaded(val isBuyBellNeeded: Boolean) : E()
        data class OnEnabledWalletsUpdated(val wallets: List<String>) : E()
        data class OnWalletsUpdated(val wallets: List<String>) : E()
        data class OnConnectionUpdated(val isConnected: Boolean) : E()
        data class OnWalletClicked(val currencyCode: String) : E()
        object OnAddWalletsClicked : E()
        data class OnBuyClicked(val type: BuyScreenType) : E()
        object OnSellClicked : E()
        object OnTradeClicked : E()
        object OnMenuClicked : E()
        object OnProfileClicked : E()
        object OnEmailVerified : E()
        data class OnProfileDataLoaded(val profile: Profile) : E()
        data class OnProfileDataLoadFailed(val message: String?) : E()
        data class OnPromptLoaded(val promptId: PromptType?) : E()
        data class OnDeepLinkProvided(val url: String) : E()
        data class OnInAppNotificationProvided(val message: String) : E()
        data class OnPushNotificationOpened(val campaignId: String) : E()
        data class OnShowBuyAndSell(val showBuyAndSell: Boolean) : E()
        data class OnPromptDismissed(val promptId: PromptType) : E()
        object CheckForPrompt : E()
        data class OnNotificationsPermissionChecked(val granted: Boolean) : E()
        object OnFingerprintPromptClicked : E()
        object OnPaperKeyPromptClicked : E()
        object OnUpgradePinPromptClicked : E()
        object OnRescanPromptClicked : E()
        object OnRateAppPromptClicked : E()
        data class OnRateAppPromptDontShowClicked(val checked: Boolean) : E()
        object OnRateAppPromptNoThanksClicked : E()
        object OnPositiveDialogClicked : E()
        object OnManageAssetsRequested : E()
        object OnVerifyPromptClicked : E()
        object OnCreateAccountPromptClicked : E()
        data class OnAccessDenied(val resultCode: Int) : E()
        object OnWalletDisabled : E()
        object OnBuyBottomSheetDismissed : E()
        object OnExchangeClicked : E()
        object OnBioAuthPromptClicked : E()
        object OnBiometricStatusReceiveError : E()
        data class OnBiometricStatusReceived(val response: BiometricStatusResponse) : E()
        data class OnGarsavexRequestError(val message: String) : E()

        /**
         * [code] is the request code the SDK is started with, so its result can be told apart:
         * 1240 for the bio-auth limits check, 1241 for the KYC session.
         */
        data class OnGarsavexRequestSuccess(val url: String, val code: Int) : E()
        object OnGarsavexKycRequested : E()
        /**
         * [requestCode] is the code the SDK was started with, the same one carried by
         * OnGarsavexRequestSuccess, so it tells which of the two flows this result ends.
         */
        data class OnGarsavexResultReceived(val requestCode: Int, val result: Result) : E()
        object OnTwoFactorAuthPromptClicked : E()
        /**
         * The handler sends this back carrying the same flag that CheckIfShowLogoutMessage held,
         * so true in gives true out.
         */
        data class CheckIfShowLogoutMessageCompleted(val showMessage: Boolean) : E()
        /**
         * [result] is the activity's result code, and [intent] is null when the activity returned
         * no data.
         */
        data class OnKycActivityResultReceived(val result: Int, val intent: Intent?) : E()
        object OnSignIn : E()
        object OnCompleteKycExpressClicked : E()
        object OnCompletePendingVerificationClicked : E()
        object OnContactSupportClicked : E()
        object OnForceKycPromptClicked : E()
    }

    /**
     * Outputs of the update function. ShowBuySellSheet, ShowLogoutMessage, ShowError and GoTo have
     * no entry in createHomeScreenHandler; the controller or the navigator applies them instead.
     */
    sealed class F {
        object LoadProfile : F()
        object LoadTwoFactorSettings : F()
        object RefreshProfile : F()
        object LoadEnabledWallets : F()
        object LoadIsBuyBellNeeded : F()
        object LoadPrompt : F()
        object CheckIfShowBuyAndSell : F()
        object LoadConnectivityState : F()
        data class CheckIfShowLogoutMessage(val showLogoutMessage: Boolean) : F()
        object CheckNotificationsPermission : F()
        object OnGarsavexBioAuthRequested : F()
        object RequestGarsavexKycSession : F()
        data class RecordPushNotificationOpened(val campaignId: String) : F()
        data class DismissPrompt(val promptId: PromptType) : F()
        data class SaveDontShowMeRateAppPrompt(val checked: Boolean) : F()
        /** [attempt] 0 asks at once; later attempts wait a little for the check to finish. */
        data class LoadBiometricStatus(val attempt: Int) : F()

        /** Shows or hides the buy/sell options sheet, which only the view holds. */
        data class ShowBuySellSheet(val visible: Boolean) : F(), ViewEffect

        /**
         * It gives no literal message, so the navigator shows the resource string as an info
         * toast.
         */
        object ShowLogoutMessage : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.PelbeNiaToast(
                type = NavigationTarget.PelbeNiaToast.Type.INFO,
                messageId = com.zalmefen.theme.R.string.Account_LogoutMessage
            )
        }

        /**
         * The literal [message] becomes the text of the error toast, and each instance builds its
         * own target from it.
         */
        data class ShowError(val message: String) : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.PelbeNiaToast(
                type = NavigationTarget.PelbeNiaToast.Type.ERROR,
                message = message
            )
        }

        data class GoTo(override val navigationTarget: NavigationTarget) : F(), NavigationEffect

        companion object {
            /**
             * Shorthand for GoTo(GoToKyc(flow)); the navigator then starts KycActivity for a
             * result under the KYC request code.
             */
            fun goToKyc(flow: KycFlow) = GoTo(NavigationTarget.GoToKyc(flow))
        }
    }
}
