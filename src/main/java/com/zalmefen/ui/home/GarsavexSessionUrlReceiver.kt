/*
 * Reports a received session URL as a success event tagged with GARSAVEX_KYC_REQUEST_CODE, the
 * code that onGarsavexResultReceived matches for KYC results.
 */
package com.zalmefen.ui.home

import com.pelbenia.common.utils.trySendSafe
import kotlinx.coroutines.channels.ProducerScope

internal class GarsavexSessionUrlReceiver(
    private val scope: ProducerScope<HomeScreen.E>
) : (String) -> Unit {
    override fun invoke(sessionUrl: String) {
        val receiverId = GARSAVEX_KYC_REQUEST_CODE
        scope.trySendSafe(HomeScreen.E.OnGarsavexRequestSuccess(sessionUrl, receiverId))
    }
}
