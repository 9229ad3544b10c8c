/*
 * Express-verification prompt that overrides every colour, the icon and the button text of the
 * base card. On dismiss it passes false to the user manager before the base dismissal event for
 * COMPLETE_KYC_EXPRESS is returned; continue emits OnCompleteKycExpressClicked.
 */
package com.zalmefen.ui.home.prompts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.HomeScreen.E

class CompleteKycExpressPrompt(
    private val userManager: BrdUserManager
) : BasePrompt(PromptType.COMPLETE_KYC_EXPRESS) {

    @StringRes
    override val title: Int = R.string.Prompts_KYCExpress_title

    @StringRes
    override val description: Int = R.string.Prompts_KYCExpress_body

    @StringRes
    override val continueButtonTextResource: Int = R.string.Prompts_KYCExpress_action

    /**
     * From here down, the background uses light_pending_3 and the title, description, button text
     * and both icon tints all use light_text_01, in place of the base mix of light_text_03 and
     * light_primary.
     */
    @ColorRes
    override val backgroundColorRes: Int = R.color.light_pending_3

    @DrawableRes
    override val alertIconRes: Int = com.zalmefen.appcore.R.drawable.ic_notification_bell

    @ColorRes
    override val titleTextColorRes: Int = R.color.light_text_01

    @ColorRes
    override val descriptionTextColorRes: Int = R.color.light_text_01

    @ColorRes
    override val continueButtonTextColorRes: Int = R.color.light_text_01

    @ColorRes
    override val alertIconTintRes: Int = R.color.light_text_01

    @ColorRes
    override val dismissIconTintRes: Int = R.color.light_text_01

    override fun onContinueClicked(): E.OnCompleteKycExpressClicked =
        E.OnCompleteKycExpressClicked

    override fun onDismissClicked(): E.OnPromptDismissed {
        // Runs on each dismiss tap, before the event reaches the consumer.
        userManager.updateCompleteKycExpressPrompt(false)

        return super.onDismissClicked()
    }
}
