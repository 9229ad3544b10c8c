/*
 * Drives PendingVerificationViewModel with a FakeProfileManager that starts at KYC2_SUBMITTED, and
 * collects its effects on the main looper. Each helper call builds a fresh view model and store,
 * then waits for the first profile refresh. It confirms that nothing was sent while the review is
 * still open. It then writes a final status into the store and expects exactly one effect naming
 * the status screen.
 */
package com.pelbenia.kyc

import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationContract.Effect
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationFragmentArgs
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationViewModel
import com.pelbenia.network.registration.type.KycStatus
import com.zalmefen.tools.manager.BRSharedPrefs
import com.zalmefen.tools.security.BrdUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PendingVerificationViewModelTest {

    /**
     * Starts polling while the review is still open, then lets the server's status move to [final].
     */
    private fun pendingUntil(final: KycStatus): Any {
        // Initialised on each call, before the view model and BrdUserManager are built.
        BRSharedPrefs.initialize(RuntimeEnvironment.getApplication())
        val profiles = FakeProfileManager(profile(KycStatus.KYC2_SUBMITTED))
        val vm = PendingVerificationViewModel(
            PendingVerificationFragmentArgs("https://verify.example/s/1").toSavedStateHandle(), profiles,
            SingularHandler, BrdUserManager(RuntimeEnvironment.getApplication()),
        )
        val effects = vm.collectEffects()
        // Waiting for the first refresh ensures polling has started before the status changes.
        awaitUntil { profiles.updates == 1 }
        assertTrue(effects.isEmpty())
        profiles.setProfile(profile(final))
        awaitUntil { effects.isNotEmpty() }
        // single() fails if the final status produced more than one effect.
        return effects.single()
    }

    @Test
    fun eachFinalStatusLeadsToItsStatusScreen() {
        // Approved leads to the success screen, and declined leads to the failure screen with no
        // session URL.
        assertEquals(Effect.GoToStatus(true), pendingUntil(KycStatus.KYC_APPROVED))
        assertEquals(Effect.GoToStatus(false), pendingUntil(KycStatus.KYC2_DECLINED))
        // A resubmission request keeps the session, so the user can go on with it.
        assertEquals(Effect.GoToStatus(false, "https://verify.example/s/1"), pendingUntil(KycStatus.KYC2_RESUBMISSION_REQUESTED))
    }
}
