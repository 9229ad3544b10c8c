/*
 * Prompt for a pending verification with its own button text; continue emits
 * OnCompletePendingVerificationClicked and dismiss emits the base VERIFICATION_PENDING event.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class VerificationPendingPrompt : BasePrompt(PromptType.VERIFICATION_PENDING) {

    @StringRes
    override val title: Int = R.string.Prompts_VerificationPending_title

    @StringRes
    override val description: Int = R.string.Prompts_VerificationPending_body

    @StringRes
    override val continueButtonTextResource: Int = R.string.Prompts_VerificationPending_button

    override fun onContinueClicked(): E.OnCompletePendingVerificationClicked =
        E.OnCompletePendingVerificationClicked
}
