/*
 * Two-step authentication prompt with the base styling; continue emits
 * OnTwoFactorAuthPromptClicked, declared here with the broader return type E.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class TwoFactorAuthPrompt : BasePrompt(PromptType.TWO_FACTOR_AUTH) {

    @StringRes
    override val title: Int = R.string.Prompts_TwoStep_title

    @StringRes
    override val description: Int = R.string.Prompts_TwoStep_body

    override fun onContinueClicked(): E =
        E.OnTwoFactorAuthPromptClicked
}
