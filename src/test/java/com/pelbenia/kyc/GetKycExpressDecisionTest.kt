/*
 * Runs GetKycExpressDecision over a FakeProfileManager whose only profile arrives through a
 * refresh, and records which of its three callbacks fired. An express flow with a completed
 * express status closes the activity. The result handler then turns that close into the buy screen
 * the refreshed profile's access rights allow. Other flows, and other express statuses, ask for a
 * verification session instead.
 */
package com.pelbenia.kyc

import android.app.Activity
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.domain.GetKycExpressDecision
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.kyc.response.PostUserInformationResponse
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetKycExpressDecisionTest {
    /**
     * Shared by the decision and the dismiss callback, so the close data the decision builds is
     * read back by the same handler.
     */
    private val handler = KycActivityResultHandler()

    /**
     * What the decision did: "session", or the result the activity closes with.
     */
    private fun decide(flow: KycFlow, status: KycExpressStatus, refreshed: Profile): Any? {
        // The decision must read the profile after the refresh, not the one held before.
        val profiles = FakeProfileManager(profile = null).apply { next = refreshed }
        // Stays null when no callback fires, which no expectation below allows.
        var outcome: Any? = null
        // A close with any code other than RESULT_OK is recorded as null rather than mapped
        // through the handler.
        GetKycExpressDecision(profiles, SingularHandler, handler)(
            kycFlow = flow,
            postUserInformationResponse = PostUserInformationResponse(status),
            onGenericError = { outcome = "error" },
            onRequestGarsavexSession = { outcome = "session" },
            onActivityDismissWithResult = { code, data -> outcome = handler.handleResult(code, data).takeIf { code == Activity.RESULT_OK } },
        )
        return outcome
    }

    @Test
    fun completedExpressClosesWithTheBuyTheProfileAllows() {
        val completed = KycExpressStatus.COMPLETED
        // Card and ACH both allowed gives OPEN_BUY, ACH alone gives OPEN_BUY_ACH, and neither
        // gives OPEN_HOME.
        assertEquals(KycActivityResultHandler.Result.OPEN_BUY, decide(KycFlow.EXPRESS, completed, profile(KycStatus.KYC_INFO_PROVIDED, buyCard = true, buyAch = true)))
        assertEquals(KycActivityResultHandler.Result.OPEN_BUY_ACH, decide(KycFlow.EXPRESS, completed, profile(KycStatus.KYC_INFO_PROVIDED, buyAch = true)))
        assertEquals(KycActivityResultHandler.Result.OPEN_HOME, decide(KycFlow.EXPRESS, completed, profile(KycStatus.KYC_INFO_PROVIDED)))
        // Other flows go on to document verification, as do the not-passed statuses.
        assertEquals("session", decide(KycFlow.FULL, completed, profile(KycStatus.KYC_INFO_PROVIDED, buyCard = true)))
        // A completed-info profile does not change the outcome: NONE and BLOCKED still lead to a
        // session.
        assertEquals("session", decide(KycFlow.EXPRESS, KycExpressStatus.NONE, profile(KycStatus.KYC_INFO_PROVIDED)))
        assertEquals("session", decide(KycFlow.EXPRESS, KycExpressStatus.BLOCKED, profile(KycStatus.KYC_INFO_PROVIDED)))
    }
}
