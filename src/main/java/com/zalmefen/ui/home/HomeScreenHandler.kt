/*
 * Wires each home effect type to its work against the profile, prompt, KYC and two-factor
 * services, and to the device's connectivity and notification settings. Consumers only do work and
 * send back no event; functions map one effect to one event; transformers map a stream of effects
 * to a stream of events. The transformers use flatMapLatest, and their emitted items arrive
 * untyped, so each one is cast before it becomes an event.
 */
package com.zalmefen.ui.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.response.GarsavexSessionResponse
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.tools.manager.PromptManager
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.tools.util.EventUtils.pushEvent
import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.F
import com.zalmefen.ui.home.prompts.PromptType
import drewcarlson.mobius.flow.subtypeEffectHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Wait between two limits-status checks, so the server has time to finish the review. */
private const val BIOMETRIC_STATUS_RETRY_DELAY_MS = 2_000L

/**
 * The home effect handler, put together from the pieces in this package (emitProfileChanges,
 * emitPrompts, loadIsBuyBellNeeded, the Garsavex session requesters...). Streams (profile, prompt)
 * restart on each new request, so only the latest subscription is alive.
 */
@Suppress("LongParameterList", "LongMethod", "UNCHECKED_CAST")
fun createHomeScreenHandler(
    context: Context,
    profileManager: ProfileManager,
    promptManager: PromptManager,
    brdUserManager: BrdUserManager,
    kycApi: KycApi,
    twoFactorAuthApi: TwoFactorAuthApi,
    getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase
): (Flow<F>) -> Flow<E> = subtypeEffectHandler {
    // Every value that emitProfileChanges emits, null included, is cast to Profile? and turned
    // into an event by loadProfileResult.
    addTransformer<F.LoadProfile> { effects ->
        effects.flatMapLatest { effect ->
            flow<Any?> { emitProfileChanges(effect, profileManager) }
                .map { loadProfileResult(it as Profile?) }
        }
    }
    // The settings are stored only for a success that carries data; an error or an empty body is
    // dropped and no event follows.
    addConsumer<F.LoadTwoFactorSettings> {
        val settings = twoFactorAuthApi.getSettings()
        if (settings is ApiResponse.Success && settings.data != null) {
            brdUserManager.putTwoFactorSettings(settings.data)
        }
    }
    addConsumer<F.RefreshProfile> { profileManager.updateProfile() }
    addFunction<F.LoadIsBuyBellNeeded> { loadIsBuyBellNeeded(it) }
    addTransformer<F.LoadPrompt> { effects ->
        effects.flatMapLatest { effect ->
            flow<Any?> { emitPrompts(effect, promptManager) }
                .map { promptLoaded(it as PromptType?) }
        }
    }
    addFunction<F.CheckIfShowBuyAndSell> { buySellMenuButtonExperiment() }
    // Connectivity is read when the effect is handled; a device with no active network reports
    // false.
    addFunction<F.LoadConnectivityState> { E.OnConnectionUpdated(context.hasInternet()) }
    addFunction<F.CheckIfShowLogoutMessage> { E.CheckIfShowLogoutMessageCompleted(it.showLogoutMessage) }
    // Reports whether notifications are enabled for this app at all, as NotificationManagerCompat
    // sees it at this moment.
    addFunction<F.CheckNotificationsPermission> {
        E.OnNotificationsPermissionChecked(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
    // The raw ApiResponse is cast and handed, together with the context, to garsavexSessionResult,
    // which makes the event.
    addTransformer<F.OnGarsavexBioAuthRequested> { effects ->
        effects.flatMapLatest { effect ->
            flow<Any?> { emitGarsavexSession(effect, kycApi) }
                .map { garsavexSessionResult(it as ApiResponse<GarsavexSessionResponse>, context) }
        }
    }
    // On this path emitGarsavexKycSession already emits finished events, so each item only needs a
    // cast to E.
    addTransformer<F.RequestGarsavexKycSession> { effects ->
        effects.flatMapLatest { effect ->
            flow<Any> { emitGarsavexKycSession(effect, getGarsavexSessionForKyc, context) }
                .map { it as E }
        }
    }
    addConsumer<F.RecordPushNotificationOpened> { recordPushNotificationOpened(it) }
    // The prompt is hidden first, and then its name is recorded with .dismissed appended, so a
    // prompt named foo gives the event foo.dismissed.
    addConsumer<F.DismissPrompt> {
        promptManager.updatePromptVisibility(it.promptId, false)
        pushEvent(it.promptId.getPromptName().plus(".dismissed"))
    }
    // Stores the opposite of checked, so ticking "don't show" gives updateAppRatePrompt(false).
    addConsumer<F.SaveDontShowMeRateAppPrompt> { brdUserManager.updateAppRatePrompt(!it.checked) }
    addFunction<F.LoadBiometricStatus> {
        // Attempt 0 calls the server at once; attempt 1 or higher first waits 2 seconds.
        if (it.attempt > 0) delay(BIOMETRIC_STATUS_RETRY_DELAY_MS)
        // Any answer other than a success becomes OnBiometricStatusReceiveError, so asking again
        // is left to whoever dispatches the next LoadBiometricStatus.
        when (val response = kycApi.getBiometricStatus(biometricType = "pending_limits")) {
            is ApiResponse.Success -> E.OnBiometricStatusReceived(response.data)
            else -> E.OnBiometricStatusReceiveError
        }
    }
}

/** Whether the active network is connected; the gate and the offline bar read it. */
@Suppress("DEPRECATION")
internal fun Context.hasInternet(): Boolean =
    ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
