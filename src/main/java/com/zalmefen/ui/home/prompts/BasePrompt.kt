/*
 * Builds the home-screen prompt card from resource ids supplied by subclasses, and turns its two
 * buttons into screen events. getView inflates the layout and applies the abstract title and
 * description along with the open style properties, whose light-theme defaults a subclass may
 * override one by one. It then sends the result of onContinueClicked or onDismissClicked to the
 * consumer when the matching button is tapped. The default dismissal event carries the promptType
 * given to the constructor.
 */
package com.zalmefen.ui.home.prompts

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalmefen.databinding.BasePromptBinding
import com.zalmefen.theme.R
import com.zalmefen.ui.flowbind.underline
import com.zalmefen.ui.home.HomeScreen.E
import com.spotify.mobius.functions.Consumer

abstract class BasePrompt(
    private val promptType: PromptType
) : HomeScreenPrompt {

    /**
     * Assigned on each getView call and replaced every time, so only the most recently built view
     * is held here. Reading it before the first getView throws.
     */
    private lateinit var binding: BasePromptBinding

    override fun getView(
        activity: Activity,
        eventConsumer: Consumer<E>
    ): View {
        binding = BasePromptBinding.inflate(LayoutInflater.from(activity))
        with(binding) {
            // Every resource property is read here, after subclass construction has finished, so
            // subclasses may override them with plain initialized vals.
            cvPrompt.setCardBackgroundColor(activity.getColor(backgroundColorRes))
            ivAlert.setImageResource(alertIconRes)
            ivAlert.imageTintList = activity.getColorStateList(alertIconTintRes)
            promptTitle.text = activity.getText(title)
            promptTitle.setTextColor(activity.getColor(titleTextColorRes))
            promptDescription.text = activity.getText(description)
            promptDescription.setTextColor(activity.getColor(descriptionTextColorRes))
            continueButton.underline()
            continueButton.text = activity.getText(continueButtonTextResource)
            continueButton.setTextColor(activity.getColor(continueButtonTextColorRes))
            // The event is built inside the click lambda, not when the view is built, so any side
            // effect in an override runs once per tap.
            continueButton.setOnClickListener { eventConsumer.accept(onContinueClicked()) }
            dismissButton.imageTintList = activity.getColorStateList(dismissIconTintRes)
            dismissButton.setOnClickListener { eventConsumer.accept(onDismissClicked()) }
        }

        return binding.root
    }

    /**
     * Subclasses must supply this string resource and the description; every other property has a
     * default.
     */
    @get:StringRes
    protected abstract val title: Int

    @get:StringRes
    protected abstract val description: Int

    @get:ColorRes
    protected open val backgroundColorRes: Int
        get() = R.color.light_background_03

    @get:ColorRes
    protected open val titleTextColorRes: Int
        get() = R.color.light_text_03

    @get:ColorRes
    protected open val descriptionTextColorRes: Int
        get() = R.color.light_text_01

    @get:StringRes
    protected open val continueButtonTextResource: Int
        get() = R.string.Button_continueAction

    @get:ColorRes
    protected open val continueButtonTextColorRes: Int
        get() = R.color.light_text_03

    @get:ColorRes
    protected open val alertIconTintRes: Int
        get() = R.color.light_primary

    @get:DrawableRes
    protected open val alertIconRes: Int
        get() = com.zalmefen.appcore.R.drawable.ic_notification_bell_primary

    @get:ColorRes
    protected open val dismissIconTintRes: Int
        get() = R.color.light_text_03

    protected abstract fun onContinueClicked(): E

    /**
     * The default dismissal tags the event with promptType; overrides do their own work and then
     * return super's result to keep that tag.
     */
    protected open fun onDismissClicked(): E.OnPromptDismissed =
        E.OnPromptDismissed(promptType)
}
