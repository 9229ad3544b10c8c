/*
 * Rate-app card built directly on its own layout instead of the base card, with four controls that
 * each emit their own events.
 */
package com.zalmefen.ui.home.prompts

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.zalmefen.databinding.RateAppPromptBinding
import com.zalmefen.ui.home.HomeScreen.E
import com.pelbenia.common.utils.underline
import com.spotify.mobius.functions.Consumer

class RateAppPrompt : HomeScreenPrompt {

    private lateinit var binding: RateAppPromptBinding

    override fun getView(activity: Activity, eventConsumer: Consumer<E>): View {
        binding = RateAppPromptBinding.inflate(LayoutInflater.from(activity))
        binding.negativeButton.underline()
        binding.submitButton.underline()
        binding.closeButton.setOnClickListener {
            eventConsumer.accept(E.OnPromptDismissed(PromptType.RATE_APP))
        }
        // Sends two events in this order: the RATE_APP dismissal, then the no-thanks event. The
        // close button sends only the dismissal, and submit sends no dismissal at all.
        binding.negativeButton.setOnClickListener {
            eventConsumer.accept(E.OnPromptDismissed(PromptType.RATE_APP))
            eventConsumer.accept(E.OnRateAppPromptNoThanksClicked)
        }
        binding.submitButton.setOnClickListener {
            eventConsumer.accept(E.OnRateAppPromptClicked)
        }
        // A checkbox toggles before its click listener runs, so isChecked is the new state, and
        // that state is sent on every tap.
        binding.dontShowCheckbox.setOnClickListener {
            val isChecked = (it as CheckBox).isChecked
            eventConsumer.accept(E.OnRateAppPromptDontShowClicked(isChecked))
        }

        return binding.root
    }
}
