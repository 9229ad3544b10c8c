/*
 * Logs an event named after the prompt with ".displayed" appended when a prompt exists, then
 * returns the loaded event, which may carry null.
 */
package com.zalmefen.ui.home

import com.zalmefen.tools.util.EventUtils.pushEvent
import com.zalmefen.ui.home.HomeScreen.E.OnPromptLoaded
import com.zalmefen.ui.home.prompts.PromptType

internal suspend fun promptLoaded(
    type: PromptType?
): OnPromptLoaded {
    type?.let { pushEvent(it.getPromptName().plus(".displayed")) }
    return OnPromptLoaded(type)
}
