/*
 * Relays the prompts from the prompt manager's flow into the collector, suspending until that flow
 * completes.
 */
package com.zalmefen.ui.home

import com.zalmefen.tools.manager.PromptManager
import com.zalmefen.ui.home.HomeScreen.F.LoadPrompt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitPrompts(
    prompt: LoadPrompt,
    manager: PromptManager
) {
    emitAll(manager.getPrompt())
}
