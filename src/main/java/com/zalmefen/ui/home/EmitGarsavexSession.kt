/*
 * Requests a biometric authentication session from the API and emits the whole response, success
 * or error, as one value into the collector.
 */
package com.zalmefen.ui.home

import com.zalmefen.ui.home.HomeScreen.F.OnGarsavexBioAuthRequested
import com.pelbenia.network.kyc.KycApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<Any?>.emitGarsavexSession(
    requested: OnGarsavexBioAuthRequested,
    api: KycApi
) {
    val result = api.getGarsavexSessionForBioAuth()
    // A one-element flow passed to emitAll emits just this response, the same as a single emit.
    emitAll(flowOf(result))
}
