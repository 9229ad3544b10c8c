/*
 * Holds the home screen's Mobius update: each handler answers one event with a new model, a set of
 * effects, both, or noChange. Some model fields link asynchronous rounds. garsavexCheckAttempts
 * counts biometric-status polls, and garsavexSessionUrl holds the KYC session between its start
 * and its result. isBuySellSheetVisible always changes together with a ShowBuySellSheet effect.
 * The two request codes send a finished SDK session to either the bio-auth branch or the KYC
 * branch.
 */
package com.zalmefen.ui.home

import com.garsavex.Result
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.kyc.type.BiometricStatus
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update
import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.F
import com.zalmefen.ui.home.HomeScreen.M
import com.zalmefen.ui.navigation.NavigationTarget
import com.zalmefen.ui.settings.SettingsSection

/**
 * Caps how many times the status is asked again after the first answer. With 6, polling starts at
 * 0 and re-asks at 1 through 6, so at most seven answers are handled before the counter resets.
 */
const val GARSAVEX_BIOMETRIC_CHECK_ATTEMPTS = 6
const val MIN_CRYPTO_DECIMALS = 2
const val MAX_CRYPTO_DIGITS = 8

/** Request codes the Garsavex SDK is started with (see GarsavexSessionResult and GarsavexSessionUrlReceiver). */
const val GARSAVEX_BIO_AUTH_REQUEST_CODE = 1240
/**
 * Must differ from the bio-auth code, because onGarsavexResultReceived tells the two flows apart
 * only by this number.
 */
const val GARSAVEX_KYC_REQUEST_CODE = 1241

/**
 * The home screen's transitions. Navigation goes out as [F.GoTo]; the navigator applies the
 * access gate, so buy, sell, trade and profile are only asked for here.
 */
@Suppress("TooManyFunctions")
object HomeScreenUpdate : Update<M, E, F>, HomeScreenUpdateSpec {

    /**
     * Each event goes through patch, and the overrides below give the transition for each event
     * type.
     */
    override fun update(model: M, event: E): Next<M, F> = patch(model, event)

    override fun onWalletDisplayOrderUpdated(model: M, event: E.OnWalletDisplayOrderUpdated): Next<M, F> =
        noChange()

    override fun onBuyBellNeededLoaded(model: M, event: E.OnBuyBellNeededLoaded): Next<M, F> =
        next(model.copy(isBuyBellNeeded = event.isBuyBellNeeded))

    override fun onEnabledWalletsUpdated(model: M, event: E.OnEnabledWalletsUpdated): Next<M, F> =
        next(model.copy(enabledWallets = event.wallets))

    /**
     * Wallet list, wallet order and wallet clicks leave the model alone; only the enabled wallets
     * are stored.
     */
    override fun onWalletsUpdated(model: M, event: E.OnWalletsUpdated): Next<M, F> = noChange()

    override fun onConnectionUpdated(model: M, event: E.OnConnectionUpdated): Next<M, F> =
        next(model.copy(hasInternet = event.isConnected))

    override fun onWalletClicked(model: M, event: E.OnWalletClicked): Next<M, F> = noChange()

    override fun onAddWalletsClicked(model: M): Next<M, F> = noChange()

    /**
     * Hides the sheet both in the model and through ShowBuySellSheet(false) while navigating;
     * event.type picks which buy screen opens.
     */
    override fun onBuyClicked(model: M, event: E.OnBuyClicked): Next<M, F> =
        next(
            model.copy(isBuySellSheetVisible = false),
            setOf(F.ShowBuySellSheet(false), F.GoTo(NavigationTarget.Buy(event.type)))
        )

    override fun onSellClicked(model: M): Next<M, F> =
        next(
            model.copy(isBuySellSheetVisible = false),
            setOf(F.ShowBuySellSheet(false), F.GoTo(NavigationTarget.Sell))
        )

    /**
     * Trade, menu and profile only send a navigation effect and leave the model as it is.
     */
    override fun onTradeClicked(model: M): Next<M, F> = dispatch(setOf(F.GoTo(NavigationTarget.Trade)))

    override fun onMenuClicked(model: M): Next<M, F> =
        dispatch(setOf(F.GoTo(NavigationTarget.Menu(SettingsSection.HOME))))

    override fun onProfileClicked(model: M): Next<M, F> = dispatch(setOf(F.GoTo(NavigationTarget.UserProfile)))

    /**
     * A verified e-mail changes the profile, so the profile is fetched again rather than patched
     * locally.
     */
    override fun onEmailVerified(model: M): Next<M, F> = dispatch(setOf(F.RefreshProfile))

    /**
     * Replaces the whole stored profile, which onVerifyPromptClicked reads the e-mail from.
     */
    override fun onProfileDataLoaded(model: M, event: E.OnProfileDataLoaded): Next<M, F> =
        next(model.copy(profile = event.profile))

    /**
     * Clearing the profile to null makes onVerifyPromptClicked do nothing until a profile loads
     * again.
     */
    override fun onProfileDataLoadFailed(model: M): Next<M, F> = next(model.copy(profile = null))

    /**
     * The limits check answers asynchronously: while the status is not final it is asked again,
     * at most [GARSAVEX_BIOMETRIC_CHECK_ATTEMPTS] times.
     */
    override fun onBiometricStatusReceived(model: M, event: E.OnBiometricStatusReceived): Next<M, F> =
        when (event.response.status) {
            // Final answers reset the counter so the next bio-auth round polls from zero. Only
            // approval also refreshes the profile.
            BiometricStatus.APPROVED -> next(
                model.copy(garsavexCheckAttempts = 0),
                setOf(
                    F.RefreshProfile,
                    F.GoTo(NavigationTarget.BioAuthCompleted(NavigationTarget.BioAuthCompleted.Type.SUCCESS))
                )
            )
            BiometricStatus.DECLINED -> next(
                model.copy(garsavexCheckAttempts = 0),
                setOf(F.GoTo(NavigationTarget.BioAuthCompleted(NavigationTarget.BioAuthCompleted.Type.DECLINED)))
            )
            else ->
                if (model.garsavexCheckAttempts < GARSAVEX_BIOMETRIC_CHECK_ATTEMPTS) {
                    // Example: with attempts at 2 and a pending status, the model stores 3 and
                    // LoadBiometricStatus(3) asks again, carrying the new attempt number.
                    next(
                        model.copy(garsavexCheckAttempts = model.garsavexCheckAttempts + 1),
                        setOf(F.LoadBiometricStatus(model.garsavexCheckAttempts + 1))
                    )
                } else {
                    // Cap reached: polling stops with the counter reset and no effect, so no
                    // completion screen opens.
                    next(model.copy(garsavexCheckAttempts = 0))
                }
        }

    /**
     * A failed status call also ends polling and resets the counter, without sending any effect.
     */
    override fun onBiometricStatusReceiveError(model: M): Next<M, F> = next(model.copy(garsavexCheckAttempts = 0))

    override fun onPromptLoaded(model: M, event: E.OnPromptLoaded): Next<M, F> =
        next(model.copy(promptId = event.promptId))

    override fun onDeepLinkProvided(model: M, event: E.OnDeepLinkProvided): Next<M, F> = noChange()

    override fun onInAppNotificationProvided(model: M, event: E.OnInAppNotificationProvided): Next<M, F> =
        noChange()

    /**
     * Only records the campaign id; no navigation and no model change.
     */
    override fun onPushNotificationOpened(model: M, event: E.OnPushNotificationOpened): Next<M, F> =
        dispatch(setOf(F.RecordPushNotificationOpened(event.campaignId)))

    override fun onShowBuyAndSell(model: M, event: E.OnShowBuyAndSell): Next<M, F> =
        next(model.copy(showBuyAndSell = event.showBuyAndSell))

    /**
     * Removes the prompt from the model at once and dismisses it using the id the event carries,
     * not the one stored in the model.
     */
    override fun onPromptDismissed(model: M, event: E.OnPromptDismissed): Next<M, F> =
        next(model.copy(promptId = null), setOf(F.DismissPrompt(event.promptId)))

    /**
     * Only asks for the prompt again; promptId changes when OnPromptLoaded arrives.
     */
    override fun onCheckForPrompt(model: M): Next<M, F> = dispatch(setOf(F.LoadPrompt))

    override fun onNotificationsPermissionChecked(
        model: M,
        event: E.OnNotificationsPermissionChecked
    ): Next<M, F> = noChange()

    /** The e-mail is unconfirmed while this prompt shows, so Continue sends the user to confirm it. */
    override fun onVerifyPromptClicked(model: M): Next<M, F> =
        model.profile?.let { dispatch<M, F>(setOf(F.GoTo(NavigationTarget.VerifyEmail(it.email)))) } ?: noChange()

    // The fingerprint, paper key, PIN, rescan and rate-app screens are not part of this app.
    override fun onFingerprintPromptClicked(model: M): Next<M, F> = noChange()

    override fun onPaperKeyPromptClicked(model: M): Next<M, F> = noChange()

    override fun onUpgradePinPromptClicked(model: M): Next<M, F> = noChange()

    override fun onRescanPromptClicked(model: M): Next<M, F> = noChange()

    override fun onRateAppPromptClicked(model: M): Next<M, F> = noChange()

    /**
     * Saves the checkbox state as given; the model keeps no copy of it.
     */
    override fun onRateAppPromptDontShowClicked(model: M, event: E.OnRateAppPromptDontShowClicked): Next<M, F> =
        dispatch(setOf(F.SaveDontShowMeRateAppPrompt(event.checked)))

    override fun onRateAppPromptNoThanksClicked(model: M): Next<M, F> = noChange()

    override fun onCreateAccountPromptClicked(model: M): Next<M, F> =
        dispatch(setOf(F.GoTo(NavigationTarget.GoToRegistration)))

    override fun onPositiveDialogClicked(model: M): Next<M, F> = noChange()

    override fun onManageAssetsRequested(model: M): Next<M, F> = noChange()

    /**
     * The exchange refused on the server's word, so the kept profile is stale: it is fetched again
     * and the gate then answers from the new one.
     */
    override fun onAccessDenied(model: M, event: E.OnAccessDenied): Next<M, F> = dispatch(setOf(F.RefreshProfile))

    override fun onWalletDisabled(model: M): Next<M, F> = noChange()

    /**
     * The sheet flag and ShowBuySellSheet always change together; onExchangeClicked is the only
     * handler that opens the sheet.
     */
    override fun onBuyBottomSheetDismissed(model: M): Next<M, F> =
        next(model.copy(isBuySellSheetVisible = false), setOf(F.ShowBuySellSheet(false)))

    override fun onExchangeClicked(model: M): Next<M, F> =
        next(model.copy(isBuySellSheetVisible = true), setOf(F.ShowBuySellSheet(true)))

    override fun onBioAuthPromptClicked(model: M): Next<M, F> = dispatch(setOf(F.OnGarsavexBioAuthRequested))

    /**
     * KYC requests, pending-verification clicks and force-KYC clicks all start the same session
     * request. Its URL or error comes back as OnGarsavexRequestSuccess or OnGarsavexRequestError.
     */
    override fun onGarsavexKycRequested(model: M): Next<M, F> = dispatch(setOf(F.RequestGarsavexKycSession))

    override fun onGarsavexRequestError(model: M, event: E.OnGarsavexRequestError): Next<M, F> =
        dispatch(setOf(F.ShowError(event.message)))

    /**
     * Stores the session URL so a later KYC result can open the pending screen for it. event.code
     * is the request code the SDK is started with.
     */
    override fun onGarsavexRequestSuccess(model: M, event: E.OnGarsavexRequestSuccess): Next<M, F> =
        next(
            model.copy(garsavexSessionUrl = event.url),
            setOf(F.GoTo(NavigationTarget.GarsavexSdk(event.url, event.code)))
        )

    /**
     * A finished bio-auth session (1240) is followed by the limits status check; a finished KYC
     * session (1241) by KYC's pending-verification screen for that session.
     */
    override fun onGarsavexResultReceived(model: M, event: E.OnGarsavexResultReceived): Next<M, F> {
        // Read before branching: a KYC result that arrives with no stored URL falls through to
        // noChange.
        val url = model.garsavexSessionUrl
        return when {
            // Any status other than DONE is ignored whatever the code, so the counter and the
            // stored URL stay as they were.
            event.result.status != Result.Status.DONE -> noChange()
            // Bio-auth begins polling at attempt 0, and onBiometricStatusReceived counts up from
            // there.
            event.requestCode == GARSAVEX_BIO_AUTH_REQUEST_CODE ->
                next(model.copy(garsavexCheckAttempts = 0), setOf(F.LoadBiometricStatus(0)))
            // The stored URL is not cleared here; it stays until the next successful request
            // replaces it.
            event.requestCode == GARSAVEX_KYC_REQUEST_CODE && url != null ->
                dispatch(setOf(F.GoTo(NavigationTarget.KycPendingVerification(url)), F.RefreshProfile))
            else -> noChange()
        }
    }

    override fun onTwoFactorAuthPromptClicked(model: M): Next<M, F> =
        dispatch(setOf(F.GoTo(NavigationTarget.SetupTwoFactorAuth)))

    override fun onCheckIfShowLogoutMessageCompleted(
        model: M,
        event: E.CheckIfShowLogoutMessageCompleted
    ): Next<M, F> =
        if (event.showMessage) {
            // Clears the flag as the message is shown, so the model no longer asks for it; a false
            // answer leaves the model untouched.
            next(model.copy(showLogoutMessage = false), setOf(F.ShowLogoutMessage))
        } else {
            noChange()
        }

    /**
     * KYC tells home where the user wants to go next; whatever it says, the profile has changed.
     */
    override fun onKycActivityResultReceived(model: M, event: E.OnKycActivityResultReceived): Next<M, F> {
        // A fresh handler reads each result and maps it to at most one target; OPEN_HOME or a null
        // answer means staying on home.
        val target = when (KycActivityResultHandler().handleResult(event.result, event.intent)) {
            KycActivityResultHandler.Result.OPEN_BUY -> NavigationTarget.Buy(BuyScreenType.BUY_WITH_CARD)
            KycActivityResultHandler.Result.OPEN_BUY_ACH -> NavigationTarget.Buy(BuyScreenType.FUND_WITH_ACH)
            KycActivityResultHandler.Result.OPEN_RECEIVE -> NavigationTarget.ReceiveAssetSelection
            KycActivityResultHandler.Result.OPEN_SUPPORT -> NavigationTarget.SupportPage
            KycActivityResultHandler.Result.OPEN_HOME, null -> null
        }
        // setOfNotNull drops a null target, so the profile refresh always goes out and GoTo only
        // when a target exists. For example, OPEN_SUPPORT yields RefreshProfile and
        // GoTo(SupportPage).
        return dispatch(setOfNotNull(F.RefreshProfile, target?.let(F::GoTo)))
    }

    override fun onSignIn(model: M): Next<M, F> = dispatch(setOf(F.GoTo(NavigationTarget.SignIn)))

    /**
     * F.goToKyc builds the effect for the express flow; unlike the other KYC clicks, no Garsavex
     * session is requested.
     */
    override fun onCompleteKycExpressClicked(model: M): Next<M, F> = dispatch(setOf(F.goToKyc(KycFlow.EXPRESS)))

    override fun onCompletePendingVerificationClicked(model: M): Next<M, F> =
        dispatch(setOf(F.RequestGarsavexKycSession))

    override fun onContactSupportClicked(model: M): Next<M, F> = dispatch(setOf(F.GoTo(NavigationTarget.SupportPage)))

    override fun onForceKycPromptClicked(model: M): Next<M, F> = dispatch(setOf(F.RequestGarsavexKycSession))
}
