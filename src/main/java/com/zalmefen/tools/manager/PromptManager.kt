/*
 * Picks at most one home-screen prompt to show and builds the view for it. getPrompt re-runs a
 * fixed priority list of checks on BrdUserManager and BRSharedPrefs whenever the prompt-change
 * signal or the profile changes. updatePromptVisibility writes the user's show or hide choice back
 * through those same managers. getPromptView turns the chosen PromptType into its
 * HomeScreenPrompt, and getPromptLayoutTransition gives the container its animation.
 */
package com.zalmefen.tools.manager

import android.animation.LayoutTransition

import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.prompts.BioAuthPrompt
import com.zalmefen.ui.home.prompts.CompleteKycExpressPrompt
import com.zalmefen.ui.home.prompts.CreateAccountPrompt
import com.zalmefen.ui.home.prompts.FingerprintPrompt
import com.zalmefen.ui.home.prompts.ForceKycPrompt
import com.zalmefen.ui.home.prompts.HomeScreenPrompt
import com.zalmefen.ui.home.prompts.PaperKeyPrompt
import com.zalmefen.ui.home.prompts.PromptType
import com.zalmefen.ui.home.prompts.RateAppPrompt
import com.zalmefen.ui.home.prompts.TransactionRejectedPrompt
import com.zalmefen.ui.home.prompts.TwoFactorAuthPrompt
import com.zalmefen.ui.home.prompts.UpgradePinPrompt
import com.zalmefen.ui.home.prompts.VerificationDeclinedPrompt
import com.zalmefen.ui.home.prompts.VerificationPendingPrompt
import com.zalmefen.ui.home.prompts.VerifyAccountPrompt
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.utils.ProfileManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

/**
 * brSharedPrefs defaults to BRSharedPrefs, so callers pass it only to use another instance for the
 * visibility and debug rate-app calls.
 */
class PromptManager(
    private val profileManager: ProfileManager,
    private val brdUserManager: BrdUserManager,
    private val brSharedPrefs: BRSharedPrefs = BRSharedPrefs
) {
    /**
     * Nothing is emitted until both source flows have emitted once, since combine waits for a
     * value from each. The prefs value is dropped, and only the latest profile reaches the checks.
     * mapLatest cancels an evaluation that is still running when a newer profile arrives, so a
     * stale prompt is not emitted. Emits null when no check passes.
     */
    fun getPrompt(): Flow<PromptType?> {

        return BRSharedPrefs.promptChanges()
            .combine(profileManager.profileChanges()) { _, profile -> profile }
            .mapLatest {
                // The first matching prompt wins, in priority order
                when {
                    brdUserManager.showCreateAccountPrompt(it) -> PromptType.CREATE_ACCOUNT
                    brdUserManager.showCompleteKycExpressPrompt(it) -> PromptType.COMPLETE_KYC_EXPRESS
                    brdUserManager.showVerificationPendingPrompt(it) -> PromptType.VERIFICATION_PENDING
                    brdUserManager.showForceKycPrompt(it) -> PromptType.FORCE_KYC
                    brdUserManager.showVerificationDeclinedPrompt(it) -> PromptType.VERIFICATION_DECLINED
                    brdUserManager.showVerifyPrompt(it) -> PromptType.VERIFY_USER
                    brdUserManager.showBioAuthPrompt(it) -> PromptType.BIO_AUTH
                    brdUserManager.showTwoFactorAuthPrompt(it) -> PromptType.TWO_FACTOR_AUTH
                    // From here down the checks take no profile. This debug flag puts RATE_APP
                    // ahead of the PIN and paper key checks, and RATE_APP can still be reached
                    // later through showAppRatePrompt.
                    brSharedPrefs.getAppRatePromptShouldPromptDebug() -> PromptType.RATE_APP
                    brdUserManager.pinCodeNeedsUpgrade() -> PromptType.UPGRADE_PIN
                    brdUserManager.showPhrasePrompt() -> PromptType.PAPER_KEY
                    brdUserManager.showAppRatePrompt() -> PromptType.RATE_APP
                    brdUserManager.showFingerprintPrompt() -> PromptType.FINGER_PRINT
                    else -> null
                }
            }
    }

    /**
     * Types with no branch, such as UPGRADE_PIN, BIO_AUTH and TRANSACTION_REJECTED, fall into the
     * empty else, so calling this for them changes nothing.
     */
    fun updatePromptVisibility(promptType: PromptType, isVisible: Boolean) {
        when (promptType) {
            PromptType.VERIFY_USER ->
                brdUserManager.updateVerifyPrompt(isVisible)
            PromptType.CREATE_ACCOUNT ->
                brdUserManager.updateCreateAccountPrompt(isVisible)
            PromptType.COMPLETE_KYC_EXPRESS ->
                brdUserManager.updateCompleteKycExpressPrompt(isVisible)
            PromptType.TWO_FACTOR_AUTH ->
                brdUserManager.updateTwoFactorAuthPrompt(isVisible)
            PromptType.PAPER_KEY ->
                brdUserManager.updatePhrasePrompt(isVisible)
            PromptType.RATE_APP ->
                brdUserManager.updateAppRatePrompt(isVisible)
            // Fingerprint stores a dismissed flag rather than a visibility flag, so the value is
            // inverted: isVisible=false writes true under the key "fingerprint".
            PromptType.FINGER_PRINT ->
                brSharedPrefs.putPromptDismissed(PROMPT_DISMISSED_FINGERPRINT, !isVisible)
            PromptType.VERIFICATION_PENDING ->
                brdUserManager.updateVerificationPendingPrompt(isVisible)
            PromptType.VERIFICATION_DECLINED ->
                brdUserManager.updateVerificationDeclinedPrompt(isVisible)
            PromptType.FORCE_KYC ->
                brdUserManager.updateForceKycPrompt(isVisible)
            else -> {}
        }
    }

    /**
     * Builds a new view on every call. Only the verify, create-account, KYC express and force-KYC
     * prompts receive brdUserManager. Any type not listed throws, so a PromptType that getPrompt
     * can emit also needs a branch here.
     */
    fun getPromptView(promptType: PromptType): HomeScreenPrompt =
        when (promptType) {
            PromptType.VERIFY_USER ->
                VerifyAccountPrompt(brdUserManager)
            PromptType.CREATE_ACCOUNT ->
                CreateAccountPrompt(brdUserManager)
            PromptType.COMPLETE_KYC_EXPRESS ->
                CompleteKycExpressPrompt(brdUserManager)
            PromptType.TWO_FACTOR_AUTH ->
                TwoFactorAuthPrompt()
            PromptType.PAPER_KEY ->
                PaperKeyPrompt()
            PromptType.RATE_APP ->
                RateAppPrompt()
            PromptType.FINGER_PRINT ->
                FingerprintPrompt()
            PromptType.VERIFICATION_PENDING ->
                VerificationPendingPrompt()
            PromptType.VERIFICATION_DECLINED ->
                VerificationDeclinedPrompt()
            PromptType.FORCE_KYC ->
                ForceKycPrompt(brdUserManager)
            PromptType.UPGRADE_PIN ->
                UpgradePinPrompt()
            PromptType.BIO_AUTH ->
                BioAuthPrompt()
            // getPrompt never selects TRANSACTION_REJECTED, so this branch is reached only when a
            // caller passes that type directly.
            PromptType.TRANSACTION_REJECTED ->
                TransactionRejectedPrompt()
            else -> throw Exception("Unhandled prompt view")
        }

    /**
     * Returns a fresh LayoutTransition on each call. With DISAPPEARING disabled, a dismissed
     * prompt is removed at once, while the remaining children still animate into their new places.
     */
    fun getPromptLayoutTransition(): LayoutTransition {
        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        return layoutTransition
    }

    companion object {
        /**
         * Key under which the fingerprint prompt's dismissed flag is written by
         * updatePromptVisibility.
         */
        const val PROMPT_DISMISSED_FINGERPRINT = "fingerprint"
    }
}
