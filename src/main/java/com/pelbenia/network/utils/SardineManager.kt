package com.pelbenia.network.utils

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.KycApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's side of device-risk checks: while a user is signed in it keeps the risk session that
 * the backend issues, and each sensitive step (KYC data, a sell order) submits under that session.
 */
class SardineManager(
    private val kycApi: KycApi,
    private val context: Context,
    private val scope: CoroutineScope,
) {
    @Volatile
    private var sessionKey: String? = null

    @Volatile
    private var enabled = false

    @Volatile
    private var generation = 0

    fun turnOn() {
        enabled = true
        scope.launch { submitData() }
    }

    fun turnOff() {
        enabled = false
        generation++
        sessionKey = null
    }

    /**
     * Makes sure a risk session exists before the caller's request goes out. A failure is not
     * fatal: the request itself still decides.
     */
    suspend fun submitData() {
        if (!enabled || sessionKey != null) return
        val started = generation
        val response = kycApi.getSardineSession()
        if (response is ApiResponse.Success && enabled && started == generation) {
            sessionKey = response.data.sessionKey
        }
    }
}
