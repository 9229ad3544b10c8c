/*
 * One-button card that emits the TRANSACTION_REJECTED dismissal when tapped and nothing else.
 */
package com.zalmefen.ui.home.prompts

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.zalmefen.databinding.TransactionRejectedPromptBinding
import com.zalmefen.ui.home.HomeScreen.E
import com.spotify.mobius.functions.Consumer

class TransactionRejectedPrompt : HomeScreenPrompt {

    override fun getView(activity: Activity, eventConsumer: Consumer<E>): View {
        // Kept in a local variable, unlike the other prompts, because nothing reads it after the
        // click listener is set.
        val binding =
            TransactionRejectedPromptBinding
                .inflate(LayoutInflater.from(activity))
        binding.dismissButton.setOnClickListener {
            eventConsumer.accept(E.OnPromptDismissed(PromptType.TRANSACTION_REJECTED))
        }

        return binding.root
    }
}
