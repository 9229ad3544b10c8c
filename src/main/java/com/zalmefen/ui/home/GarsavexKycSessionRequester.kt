/*
 * Starts the KYC session use case with two callbacks that share this producer scope: a session URL
 * becomes a success event, and a failure becomes an error event.
 */
package com.zalmefen.ui.home

import android.content.Context
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<HomeScreen.E>.requestGarsavexKycSession(
    getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
    context: Context
) {
    getGarsavexSessionForKyc.invoke(
        GarsavexSessionUrlReceiver(this),
        GarsavexRequestErrorReceiver(this, context)
    )
}
