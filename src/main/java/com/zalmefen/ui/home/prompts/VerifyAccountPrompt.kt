/*
 * Account-verification prompt that reuses its title string as the button label; continue emits
 * OnVerifyPromptClicked.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.HomeScreen.E

class VerifyAccountPrompt(
    private val userManager: BrdUserManager
) : BasePrompt(PromptType.VERIFY_USER) {

    @StringRes
    override val title: Int = R.string.Prompts_VerifyAccount_title

    @StringRes
    override val description: Int = R.string.Prompts_VerifyAccount_body

    @StringRes
    override val continueButtonTextResource: Int = R.string.Prompts_VerifyAccount_title

    override fun onContinueClicked(): E.OnVerifyPromptClicked =
        E.OnVerifyPromptClicked

    override fun onDismissClicked(): E.OnPromptDismissed {
        // Runs on each dismiss tap, passing false to the user manager before the VERIFY_USER
        // dismissal is returned.
        userManager.updateVerifyPrompt(false)

        return super.onDismissClicked()
    }
}
