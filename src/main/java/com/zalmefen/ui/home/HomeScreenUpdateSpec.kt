/*
 * Routes one incoming E to a matching handler and returns that handler's Next<M, F> without
 * changing it. patch is the only method with a body, and every handler is abstract, so an
 * implementing class supplies all the behaviour and inherits the dispatch. Handlers for events
 * that carry data get the event already narrowed to its own subtype. Handlers for object events,
 * and for some type-checked events, get only model. Nothing is stored here, so each call depends
 * only on its two arguments and on the implementation.
 */
package com.zalmefen.ui.home

import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.E.CheckIfShowLogoutMessageCompleted
import com.zalmefen.ui.home.HomeScreen.E.OnAccessDenied
import com.zalmefen.ui.home.HomeScreen.E.OnBiometricStatusReceived
import com.zalmefen.ui.home.HomeScreen.E.OnBuyBellNeededLoaded
import com.zalmefen.ui.home.HomeScreen.E.OnBuyClicked
import com.zalmefen.ui.home.HomeScreen.E.OnConnectionUpdated
import com.zalmefen.ui.home.HomeScreen.E.OnDeepLinkProvided
import com.zalmefen.ui.home.HomeScreen.E.OnEnabledWalletsUpdated
import com.zalmefen.ui.home.HomeScreen.E.OnInAppNotificationProvided
import com.zalmefen.ui.home.HomeScreen.E.OnKycActivityResultReceived
import com.zalmefen.ui.home.HomeScreen.E.OnNotificationsPermissionChecked
import com.zalmefen.ui.home.HomeScreen.E.OnProfileDataLoaded
import com.zalmefen.ui.home.HomeScreen.E.OnPromptDismissed
import com.zalmefen.ui.home.HomeScreen.E.OnPromptLoaded
import com.zalmefen.ui.home.HomeScreen.E.OnPushNotificationOpened
import com.zalmefen.ui.home.HomeScreen.E.OnRateAppPromptDontShowClicked
import com.zalmefen.ui.home.HomeScreen.E.OnShowBuyAndSell
import com.zalmefen.ui.home.HomeScreen.E.OnGarsavexRequestError
import com.zalmefen.ui.home.HomeScreen.E.OnGarsavexRequestSuccess
import com.zalmefen.ui.home.HomeScreen.E.OnGarsavexResultReceived
import com.zalmefen.ui.home.HomeScreen.E.OnWalletClicked
import com.zalmefen.ui.home.HomeScreen.E.OnWalletDisplayOrderUpdated
import com.zalmefen.ui.home.HomeScreen.E.OnWalletsUpdated
import com.zalmefen.ui.home.HomeScreen.F
import com.zalmefen.ui.home.HomeScreen.M
import com.spotify.mobius.Next

/**
 * The suppression turns off the function-count lint rule for this interface, which declares one
 * abstract handler per routed event plus patch.
 */
@Suppress("TooManyFunctions")
interface HomeScreenUpdateSpec {
    /**
     * The when is the function's value and has no else branch, so the compiler requires it to
     * cover every E subtype. Adding a subtype fails the build until a branch and a handler are
     * added here. Each branch calls exactly one handler and adds nothing to its result, so any
     * change to M or any F has to come from that handler.
     */
    fun patch(model: M, event: E): Next<M, F> =
        when (event) {
            is E.OnWalletDisplayOrderUpdated -> onWalletDisplayOrderUpdated(model, event)
            is E.OnBuyBellNeededLoaded -> onBuyBellNeededLoaded(model, event)
            is E.OnEnabledWalletsUpdated -> onEnabledWalletsUpdated(model, event)
            is E.OnWalletsUpdated -> onWalletsUpdated(model, event)
            is E.OnConnectionUpdated -> onConnectionUpdated(model, event)
            is E.OnWalletClicked -> onWalletClicked(model, event)
            is E.OnAddWalletsClicked -> onAddWalletsClicked(model)
            is E.OnBuyClicked -> onBuyClicked(model, event)
            // Branches without is compare the event by equality against a single value rather than
            // by type, and forward only model.
            E.OnSellClicked -> onSellClicked(model)
            E.OnTradeClicked -> onTradeClicked(model)
            E.OnMenuClicked -> onMenuClicked(model)
            E.OnProfileClicked -> onProfileClicked(model)
            E.OnEmailVerified -> onEmailVerified(model)
            is E.OnProfileDataLoaded -> onProfileDataLoaded(model, event)
            is E.OnProfileDataLoadFailed -> onProfileDataLoadFailed(model)
            is E.OnPromptLoaded -> onPromptLoaded(model, event)
            is E.OnDeepLinkProvided -> onDeepLinkProvided(model, event)
            is E.OnInAppNotificationProvided -> onInAppNotificationProvided(model, event)
            is E.OnPushNotificationOpened -> onPushNotificationOpened(model, event)
            is E.OnShowBuyAndSell -> onShowBuyAndSell(model, event)
            is E.OnPromptDismissed -> onPromptDismissed(model, event)
            is E.CheckForPrompt -> onCheckForPrompt(model)
            is E.OnNotificationsPermissionChecked -> onNotificationsPermissionChecked(model, event)
            // Each prompt click is routed to its own handler, so one prompt's handling can change
            // without affecting the others.
            E.OnFingerprintPromptClicked -> onFingerprintPromptClicked(model)
            E.OnPaperKeyPromptClicked -> onPaperKeyPromptClicked(model)
            E.OnUpgradePinPromptClicked -> onUpgradePinPromptClicked(model)
            E.OnRescanPromptClicked -> onRescanPromptClicked(model)
            E.OnRateAppPromptClicked -> onRateAppPromptClicked(model)
            is E.OnRateAppPromptDontShowClicked ->
                onRateAppPromptDontShowClicked(model, event)
            E.OnRateAppPromptNoThanksClicked -> onRateAppPromptNoThanksClicked(model)
            is E.OnPositiveDialogClicked -> onPositiveDialogClicked(model)
            is E.OnManageAssetsRequested -> onManageAssetsRequested(model)
            is E.OnVerifyPromptClicked -> onVerifyPromptClicked(model)
            is E.OnCreateAccountPromptClicked -> onCreateAccountPromptClicked(model)
            is E.OnAccessDenied -> onAccessDenied(model, event)
            is E.OnWalletDisabled -> onWalletDisabled(model)
            // OnBiometricStatusReceiveError goes to a model-only handler, while
            // OnBiometricStatusReceived, two lines below, passes its narrowed event, so only the
            // success path can read the event's contents.
            E.OnBuyBottomSheetDismissed -> onBuyBottomSheetDismissed(model)
            E.OnExchangeClicked -> onExchangeClicked(model)
            E.OnBioAuthPromptClicked -> onBioAuthPromptClicked(model)
            E.OnBiometricStatusReceiveError -> onBiometricStatusReceiveError(model)
            is E.OnBiometricStatusReceived -> onBiometricStatusReceived(model, event)
            is E.OnGarsavexRequestError -> onGarsavexRequestError(model, event)
            is E.OnGarsavexRequestSuccess -> onGarsavexRequestSuccess(model, event)
            is E.OnGarsavexKycRequested -> onGarsavexKycRequested(model)
            is E.OnGarsavexResultReceived -> onGarsavexResultReceived(model, event)
            E.OnTwoFactorAuthPromptClicked -> onTwoFactorAuthPromptClicked(model)
            is E.CheckIfShowLogoutMessageCompleted ->
                onCheckIfShowLogoutMessageCompleted(model, event)
            is E.OnKycActivityResultReceived -> onKycActivityResultReceived(model, event)
            // Like every branch above, these must stay listed while their E values exist, or the
            // when is no longer exhaustive and the build stops.
            E.OnSignIn -> onSignIn(model)
            E.OnCompleteKycExpressClicked -> onCompleteKycExpressClicked(model)
            E.OnCompletePendingVerificationClicked -> onCompletePendingVerificationClicked(model)
            E.OnContactSupportClicked -> onContactSupportClicked(model)
            E.OnForceKycPromptClicked -> onForceKycPromptClicked(model)
        }

    /**
     * Called only from patch, with the event already smart-cast to OnWalletDisplayOrderUpdated;
     * whatever Next this returns becomes patch's result as it is.
     */
    fun onWalletDisplayOrderUpdated(
        model: M,
        event: OnWalletDisplayOrderUpdated
    ): Next<M, F>

    fun onBuyBellNeededLoaded(
        model: M,
        event: OnBuyBellNeededLoaded
    ): Next<M, F>

    fun onEnabledWalletsUpdated(
        model: M,
        event: OnEnabledWalletsUpdated
    ): Next<M, F>

    fun onWalletsUpdated(
        model: M,
        event: OnWalletsUpdated
    ): Next<M, F>

    fun onConnectionUpdated(
        model: M,
        event: OnConnectionUpdated
    ): Next<M, F>

    fun onWalletClicked(
        model: M,
        event: OnWalletClicked
    ): Next<M, F>

    /**
     * patch matches OnAddWalletsClicked with an is-check but passes only model, so nothing held by
     * that event instance reaches this handler.
     */
    fun onAddWalletsClicked(
        model: M
    ): Next<M, F>

    fun onBuyClicked(
        model: M,
        event: OnBuyClicked
    ): Next<M, F>

    fun onSellClicked(
        model: M
    ): Next<M, F>

    fun onTradeClicked(
        model: M
    ): Next<M, F>

    fun onMenuClicked(
        model: M
    ): Next<M, F>

    fun onProfileClicked(
        model: M
    ): Next<M, F>

    fun onEmailVerified(
        model: M
    ): Next<M, F>

    /**
     * Paired with onProfileDataLoadFailed below. Only the loaded case receives its event, so the
     * failure handler cannot see any error detail the event might hold.
     */
    fun onProfileDataLoaded(
        model: M,
        event: OnProfileDataLoaded
    ): Next<M, F>

    fun onProfileDataLoadFailed(
        model: M
    ): Next<M, F>

    /**
     * Receives the narrowed OnBiometricStatusReceived, unlike the error handler that follows,
     * which gets only model.
     */
    fun onBiometricStatusReceived(
        model: M,
        event: OnBiometricStatusReceived
    ): Next<M, F>

    fun onBiometricStatusReceiveError(
        model: M
    ): Next<M, F>

    fun onPromptLoaded(
        model: M,
        event: OnPromptLoaded
    ): Next<M, F>

    fun onDeepLinkProvided(
        model: M,
        event: OnDeepLinkProvided
    ): Next<M, F>

    fun onInAppNotificationProvided(
        model: M,
        event: OnInAppNotificationProvided
    ): Next<M, F>

    fun onPushNotificationOpened(
        model: M,
        event: OnPushNotificationOpened
    ): Next<M, F>

    fun onShowBuyAndSell(
        model: M,
        event: OnShowBuyAndSell
    ): Next<M, F>

    fun onPromptDismissed(
        model: M,
        event: OnPromptDismissed
    ): Next<M, F>

    /**
     * Reached from the CheckForPrompt event, the one routed event here without an On prefix. It is
     * matched by type, and only model is forwarded.
     */
    fun onCheckForPrompt(
        model: M
    ): Next<M, F>

    fun onNotificationsPermissionChecked(
        model: M,
        event: OnNotificationsPermissionChecked
    ): Next<M, F>

    /**
     * Reached from an is-check on OnVerifyPromptClicked, with the event itself dropped; the same
     * holds for onCreateAccountPromptClicked, onPositiveDialogClicked and onManageAssetsRequested
     * below.
     */
    fun onVerifyPromptClicked(
        model: M
    ): Next<M, F>

    fun onFingerprintPromptClicked(
        model: M
    ): Next<M, F>

    fun onPaperKeyPromptClicked(
        model: M
    ): Next<M, F>

    fun onUpgradePinPromptClicked(
        model: M
    ): Next<M, F>

    fun onRescanPromptClicked(
        model: M
    ): Next<M, F>

    fun onRateAppPromptClicked(
        model: M
    ): Next<M, F>

    /**
     * This is the only rate-app handler that gets its event. The plain click and the no-thanks
     * click arrive as equality-matched values and pass model alone.
     */
    fun onRateAppPromptDontShowClicked(
        model: M,
        event: OnRateAppPromptDontShowClicked
    ): Next<M, F>

    fun onRateAppPromptNoThanksClicked(
        model: M
    ): Next<M, F>

    fun onCreateAccountPromptClicked(
        model: M
    ): Next<M, F>

    fun onPositiveDialogClicked(
        model: M
    ): Next<M, F>

    fun onManageAssetsRequested(
        model: M
    ): Next<M, F>

    /**
     * Receives the narrowed OnAccessDenied, while onWalletDisabled below, although type-checked in
     * patch, gets only model.
     */
    fun onAccessDenied(
        model: M,
        event: OnAccessDenied
    ): Next<M, F>

    fun onWalletDisabled(
        model: M
    ): Next<M, F>

    fun onBuyBottomSheetDismissed(
        model: M
    ): Next<M, F>

    fun onExchangeClicked(
        model: M
    ): Next<M, F>

    fun onBioAuthPromptClicked(
        model: M
    ): Next<M, F>

    /**
     * patch reaches this from an is-check on OnGarsavexKycRequested but forwards only model. The
     * request error, request success and result handlers that follow each get their own narrowed
     * event.
     */
    fun onGarsavexKycRequested(
        model: M
    ): Next<M, F>

    fun onGarsavexRequestError(
        model: M,
        event: OnGarsavexRequestError
    ): Next<M, F>

    fun onGarsavexRequestSuccess(
        model: M,
        event: OnGarsavexRequestSuccess
    ): Next<M, F>

    fun onGarsavexResultReceived(
        model: M,
        event: OnGarsavexResultReceived
    ): Next<M, F>

    fun onTwoFactorAuthPromptClicked(
        model: M
    ): Next<M, F>

    /**
     * Called for CheckIfShowLogoutMessageCompleted, which patch imports and narrows like the
     * On-prefixed events, so the handler can read that event's contents.
     */
    fun onCheckIfShowLogoutMessageCompleted(
        model: M,
        event: CheckIfShowLogoutMessageCompleted
    ): Next<M, F>

    /**
     * Receives the narrowed OnKycActivityResultReceived. The KYC-related click handlers further
     * down get only model.
     */
    fun onKycActivityResultReceived(
        model: M,
        event: OnKycActivityResultReceived
    ): Next<M, F>

    fun onSignIn(
        model: M
    ): Next<M, F>

    fun onCompleteKycExpressClicked(
        model: M
    ): Next<M, F>

    fun onCompletePendingVerificationClicked(
        model: M
    ): Next<M, F>

    fun onContactSupportClicked(
        model: M
    ): Next<M, F>

    /**
     * Last of the model-only handlers that patch reaches through an equality match. Any new
     * handler added after it also needs a branch in patch, or it is never called.
     */
    fun onForceKycPromptClicked(
        model: M
    ): Next<M, F>
}
