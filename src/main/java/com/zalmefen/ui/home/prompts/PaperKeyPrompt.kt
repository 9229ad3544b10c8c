/*
 * Paper-key prompt with the base styling; continue emits OnPaperKeyPromptClicked and dismiss emits
 * the base PAPER_KEY dismissal.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.ui.home.HomeScreen.E

class PaperKeyPrompt : BasePrompt(PromptType.PAPER_KEY) {

    @StringRes
    override val title: Int = R.string.Prompts_PaperKey_title

    @StringRes
    override val description: Int = R.string.Prompts_PaperKey_Body

    override fun onContinueClicked(): E.OnPaperKeyPromptClicked =
        E.OnPaperKeyPromptClicked
}
