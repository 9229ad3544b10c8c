/*
 * Biometric-authentication prompt with the base styling; continue emits OnBioAuthPromptClicked and
 * dismiss emits the base OnPromptDismissed for BIO_AUTH.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class BioAuthPrompt : BasePrompt(PromptType.BIO_AUTH) {

    @StringRes
    override val title: Int = R.string.Prompts_LimitsAuthentication_title

    @StringRes
    override val description: Int = R.string.Prompts_LimitsAuthentication_body

    override fun onContinueClicked(): E.OnBioAuthPromptClicked =
        E.OnBioAuthPromptClicked
}
