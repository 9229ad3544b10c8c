/*
 * Prompt for a declined verification whose button, relabelled with the contact-support text, emits
 * OnContactSupportClicked; dismiss uses the base VERIFICATION_DECLINED event.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class VerificationDeclinedPrompt : BasePrompt(PromptType.VERIFICATION_DECLINED) {

    @StringRes
    override val title: Int = R.string.Prompts_Account_NotVerified_title

    @StringRes
    override val description: Int = R.string.Prompts_Account_NotVerified_body

    @StringRes
    override val continueButtonTextResource: Int = R.string.ComingSoon_buttons_contactSupport

    override fun onContinueClicked(): E.OnContactSupportClicked =
        E.OnContactSupportClicked
}
