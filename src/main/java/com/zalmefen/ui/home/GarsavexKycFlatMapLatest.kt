/*
 * Runs the KYC session request inside a channelFlow and passes on to this collector each home
 * event the request sends, so the request's callbacks become this effect's output events.
 */
package com.zalmefen.ui.home

import android.content.Context
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any>.emitGarsavexKycSession(
    effect: HomeScreen.F.RequestGarsavexKycSession,
    getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
    context: Context
) {
    emitAll(
        channelFlow<HomeScreen.E> {
            requestGarsavexKycSession(getGarsavexSessionForKyc, context)
        }
    )
}
