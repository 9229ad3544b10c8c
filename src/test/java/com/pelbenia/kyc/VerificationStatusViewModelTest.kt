/*
 * Tests VerificationStatusViewModel against a KycServer's kycApi, a FakeProfileManager holding a
 * KYC_APPROVED profile, and one shared KycActivityResultHandler. The viewModel helper picks the
 * outcome and an optional session URL through the fragment args, and whether the profile allows
 * ACH buying. Button events turn into Dismiss effects, which the test passes back through the
 * handler to recover the screen each one asks to open. Try-again opens the SDK with the session
 * passed in, and a DONE result then leads on to the pending screen. Effects arrive asynchronously,
 * so each check waits with awaitUntil before asserting.
 */
package com.pelbenia.kyc

import android.app.Activity
import com.garsavex.Result
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.kyc.ui.features.status.VerificationStatusContract.Effect
import com.pelbenia.kyc.ui.features.status.VerificationStatusContract.Event
import com.pelbenia.kyc.ui.features.status.VerificationStatusFragmentArgs
import com.pelbenia.kyc.ui.features.status.VerificationStatusViewModel
import com.pelbenia.network.registration.type.KycStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationStatusViewModelTest {
    /**
     * A fresh server comes with each test instance, and tearDown shuts it down after every test.
     */
    private val kyc = KycServer()
    /**
     * The same handler goes into every view model and decodes their Dismiss effects, so the result
     * and intent it builds are read back by the same rules.
     */
    private val handler = KycActivityResultHandler()

    @After
    fun tearDown() = kyc.shutdown()

    /**
     * Only success, sessionUrl and buyAch vary between calls; the profile's KYC status is always
     * KYC_APPROVED.
     */
    private fun viewModel(success: Boolean, buyAch: Boolean, sessionUrl: String? = null) = VerificationStatusViewModel(
        VerificationStatusFragmentArgs(success, sessionUrl).toSavedStateHandle(), kyc.kycApi,
        FakeProfileManager().apply { next = profile(KycStatus.KYC_APPROVED, buyAch = buyAch) },
        handler, GetGarsavexSessionForKycUseCase(kyc.kycApi),
    )

    @Test
    fun eachButtonFinishesWithItsResult() {
        val approved = viewModel(success = true, buyAch = true)
        assertTrue(approved.currentState.isAchAvailable && approved.currentState.successButtonsVisible)
        // With buyAch false on the profile, isAchAvailable stays off even though the outcome is
        // success.
        assertFalse(viewModel(success = true, buyAch = false).currentState.isAchAvailable)
        val effects = approved.collectEffects()
        // The expected list below relies on the effects arriving in the order these events are
        // sent.
        listOf(Event.BuyAssetsClicked, Event.FundWalletWithAchClicked, Event.ReceiveAssetsClicked, Event.ContactUsClicked)
            .forEach { approved.setEvent(it) }
        awaitUntil { effects.size == 4 }
        // Each Dismiss carries a result code and an intent, and handleResult maps them back to a
        // Result; for example, FundWalletWithAchClicked comes back as OPEN_BUY_ACH.
        assertEquals(
            listOf(KycActivityResultHandler.Result.OPEN_BUY, KycActivityResultHandler.Result.OPEN_BUY_ACH,
                KycActivityResultHandler.Result.OPEN_RECEIVE, KycActivityResultHandler.Result.OPEN_SUPPORT),
            effects.map { (it as Effect.Dismiss).let { dismiss -> handler.handleResult(dismiss.result, dismiss.intent) } },
        )

        val rejected = viewModel(success = false, buyAch = true)
        assertTrue(rejected.currentState.errorButtonsVisible && !rejected.currentState.successButtonsVisible)
        val rejectedEffects = rejected.collectEffects()
        rejected.setEvent(Event.TryLaterClicked)
        awaitUntil { rejectedEffects.isNotEmpty() }
        // TryLater dismisses with RESULT_OK and a null intent, so it names no screen to open, and
        // single() also proves no other effect was sent.
        assertEquals(Effect.Dismiss(Activity.RESULT_OK, null), rejectedEffects.single())
    }

    @Test
    fun tryAgainWithTheSessionPassedInGoesOnToPendingWithIt() {
        val vm = viewModel(success = false, buyAch = false, sessionUrl = "https://verify.example/s-1")
        val effects = vm.collectEffects()
        // The effect list records the SDK launch with the given session, then the pending screen
        // with that same session once DONE is reported.
        vm.onTryAgainClicked()
        vm.onGarsavexResultReceived(Result(Result.Status.DONE))
        awaitUntil { effects.size == 2 }
        assertEquals(
            listOf(Effect.OpenGarsavexSdk("https://verify.example/s-1"), Effect.GoToPendingVerification("https://verify.example/s-1")),
            effects,
        )
    }
}
