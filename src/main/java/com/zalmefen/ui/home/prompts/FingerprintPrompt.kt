/*
 * Fingerprint prompt with the base styling; continue emits OnFingerprintPromptClicked and dismiss
 * emits the base OnPromptDismissed for FINGER_PRINT.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class FingerprintPrompt : BasePrompt(PromptType.FINGER_PRINT) {

    @StringRes
    override val title: Int = R.string.Prompts_TouchId_title_android

    @StringRes
    override val description: Int = R.string.Prompts_TouchId_body_android

    override fun onContinueClicked(): E.OnFingerprintPromptClicked =
        E.OnFingerprintPromptClicked
}
