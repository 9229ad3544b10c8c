/*
 * PIN-upgrade prompt with the base styling; continue emits OnUpgradePinPromptClicked and dismiss
 * emits the base UPGRADE_PIN dismissal.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class UpgradePinPrompt : BasePrompt(PromptType.UPGRADE_PIN) {

    @StringRes
    override val title: Int = R.string.Prompts_UpgradePin_title

    @StringRes
    override val description: Int = R.string.Prompts_UpgradePin_body

    override fun onContinueClicked(): E.OnUpgradePinPromptClicked =
        E.OnUpgradePinPromptClicked
}
