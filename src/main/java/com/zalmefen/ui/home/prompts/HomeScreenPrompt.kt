/*
 * Contract for every home-screen prompt: build its view and report user actions to the given
 * consumer.
 */
package com.zalmefen.ui.home.prompts

import android.app.Activity
import android.view.View
import com.zalmefen.ui.home.HomeScreen.E
import com.spotify.mobius.functions.Consumer

interface HomeScreenPrompt {

    fun getView(
        activity: Activity,
        eventConsumer: Consumer<E>
    ): View
}
