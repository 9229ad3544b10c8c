/*
 * Decides what follows KYC Express once the user's information has been posted. The status in the
 * response is only acted on after the profile refresh succeeds; a failed refresh calls
 * onGenericError whatever the status. Three outcomes are possible: request a Garsavex session,
 * close the activity with RESULT_OK and a KycActivityResultHandler result intent, or throw for
 * statuses that must not arrive here.
 */
package com.pelbenia.kyc.domain

import android.app.Activity
import android.content.Intent
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.kyc.response.PostUserInformationResponse
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.registration.model.isBuyAchAllowed
import com.pelbenia.network.registration.model.isBuyCardAllowed
import com.pelbenia.network.utils.ProfileManager

class GetKycExpressDecision(
    private val profileManager: ProfileManager,
    private val singularHandler: SingularHandler,
    private val resultHandler: KycActivityResultHandler,
) {
    operator fun invoke(
        kycFlow: KycFlow,
        postUserInformationResponse: PostUserInformationResponse,
        onGenericError: () -> Unit,
        onRequestGarsavexSession: () -> Unit,
        onActivityDismissWithResult: (resultCode: Int, data: Intent?) -> Unit,
    ) {
        // The status branches run inside onSuccess, so none of them happen before the refresh
        // completes.
        profileManager.updateProfileWithCallback(
            onSuccess = {
                when (postUserInformationResponse.status) {
                    // NONE and BLOCKED both go straight to a Garsavex session, in any flow.
                    KycExpressStatus.NONE,
                    KycExpressStatus.BLOCKED -> onRequestGarsavexSession()

                    KycExpressStatus.COMPLETED -> {
                        singularHandler.logEvent(SingularEvent.KycExpressCompleted)
                        // COMPLETED is logged in every flow. Only the EXPRESS flow closes the
                        // activity here; other flows still continue to a Garsavex session.
                        if (kycFlow != KycFlow.EXPRESS) {
                            onRequestGarsavexSession()
                        } else {
                            // The profile is read after the refresh has succeeded, so the buy
                            // checks below run only then.
                            val profile = profileManager.getProfile()
                            onActivityDismissWithResult.invoke(
                                Activity.RESULT_OK,
                                resultHandler.getResultIntent(
                                    when {
                                        // Card buying wins over ACH. For example, a profile that
                                        // allows both gives OPEN_BUY, one allowing only ACH gives
                                        // OPEN_BUY_ACH, and one allowing neither gives OPEN_HOME.
                                        profile.isBuyCardAllowed() -> KycActivityResultHandler.Result.OPEN_BUY
                                        profile.isBuyAchAllowed() -> KycActivityResultHandler.Result.OPEN_BUY_ACH
                                        else -> KycActivityResultHandler.Result.OPEN_HOME
                                    }
                                )
                            )
                        }
                    }

                    // These statuses throw IllegalStateException from inside the success callback,
                    // so neither onGenericError nor any other callback is called for them.
                    KycExpressStatus.UNKNOWN,
                    KycExpressStatus.BLOCKED_ATTEMPTS_REACHED -> {
                        error("This should not be reached")
                    }
                }
            },
            onError = { onGenericError() }
        )
    }
}
