/*
 * Create-account prompt with the base styling; continue emits OnCreateAccountPromptClicked, and
 * dismiss first passes false to the user manager and then emits the CREATE_ACCOUNT dismissal.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.HomeScreen.E

class CreateAccountPrompt(
    private val userManager: BrdUserManager
) : BasePrompt(PromptType.CREATE_ACCOUNT) {

    @StringRes
    override val title: Int = R.string.Prompts_CreateAccount_title

    @StringRes
    override val description: Int = R.string.Prompts_CreateAccount_body

    override fun onContinueClicked(): E.OnCreateAccountPromptClicked =
        E.OnCreateAccountPromptClicked

    override fun onDismissClicked(): E.OnPromptDismissed {
        // Called on every dismiss tap, ahead of the event being returned to the consumer.
        userManager.updateCreateAccountPrompt(false)

        return super.onDismissClicked()
    }
}
