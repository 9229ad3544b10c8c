/*
 * Waits on a pending identity-verification screen until the profile's KYC status settles, then
 * emits a navigation effect to the status screen. On creation it clears the pending prompt flag,
 * subscribes to profile changes and starts a job that refreshes the profile every 30 seconds. An
 * approved, declined or resubmission status cancels that job and emits GoToStatus with the
 * outcome. If polling runs out first, GoToStatus(false) is emitted.
 */
package com.pelbenia.kyc.ui.features.pendingverification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.toBundle
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationContract.Effect
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationContract.Event
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationContract.State
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class PendingVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val singularHandler: SingularHandler,
    private val userManager: BrdUserManager
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), PendingVerificationEventHandler {

    /**
     * Must be set by parseArguments before a resubmission status arrives, because reading an
     * uninitialised lateinit property throws.
     */
    private lateinit var arguments: PendingVerificationFragmentArgs

    /**
     * Only ever incremented, so polling runs at most once per view model.
     */
    private var attempts = 0
    private var job: Job? = null

    init {
        userManager.updateVerificationPendingPrompt(false)
        subscribeForProfileChanges()
        requestProfileUpdateWithDelay()
    }

    override fun createInitialState() = State

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = PendingVerificationFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    // Polls the profile periodically; when the attempts run out, moves on to the status screen
    private fun requestProfileUpdateWithDelay() {
        job = viewModelScope.launch(Dispatchers.IO) {
            // With <=, the loop runs 11 times (attempts 0 through 10), so at 30000 ms each the
            // fallback effect comes after about 330 seconds.
            while (attempts <= MAX_ATTEMPTS) {
                profileManager.updateProfile()
                ++attempts
                delay(REFRESH_DELAY_MS)
            }
            // Reached only when no final status cancelled the job, and treated as not approved.
            setEffect { Effect.GoToStatus(false) }
        }
    }

    private fun subscribeForProfileChanges() {
        // Deduplication happens before nulls are filtered, so a repeated status triggers nothing
        // and null profiles or statuses are dropped.
        profileManager.profileChanges()
            .distinctUntilChangedBy { it?.kycStatus }
            .map { it?.kycStatus }
            .filterNotNull()
            .onEach {
                when (it) {
                    KycStatus.KYC_APPROVED -> {
                        // Cancelling first stops the polling timeout from emitting a second
                        // GoToStatus.
                        stopUpdates()
                        singularHandler.logEvent(SingularEvent.FullKycCompleted)
                        setEffect { Effect.GoToStatus(true) }
                    }
                    KycStatus.KYC2_DECLINED -> {
                        stopUpdates()
                        setEffect { Effect.GoToStatus(false) }
                    }
                    KycStatus.KYC2_RESUBMISSION_REQUESTED -> {
                        stopUpdates()
                        // Only this outcome passes the session URL from the navigation arguments.
                        setEffect { Effect.GoToStatus(false, arguments.garsavexSessionUrl) }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun stopUpdates() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val REFRESH_DELAY_MS = 30000L
        const val MAX_ATTEMPTS = 10
    }
}
