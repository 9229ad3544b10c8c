/*
 * Identity-verification prompt with the base colours but its own button text; continue emits
 * OnForceKycPromptClicked.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.HomeScreen.E

class ForceKycPrompt(
    private val userManager: BrdUserManager
) : BasePrompt(PromptType.FORCE_KYC) {

    @StringRes
    override val title: Int = R.string.VerifyAccount_VerifyYourIdentity

    @StringRes
    override val description: Int = R.string.VerifyAccount_ExpressVerification_description

    @StringRes
    override val continueButtonTextResource: Int = R.string.Account_GetVerified

    override fun onContinueClicked(): E.OnForceKycPromptClicked =
        E.OnForceKycPromptClicked

    override fun onDismissClicked(): E.OnPromptDismissed {
        // Runs on each dismiss tap, before the base dismissal event for FORCE_KYC is returned and
        // delivered.
        userManager.updateForceKycPrompt(false)

        return super.onDismissClicked()
    }
}
