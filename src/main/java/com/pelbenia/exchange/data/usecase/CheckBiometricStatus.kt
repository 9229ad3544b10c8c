/*
 * Asks the KYC API for the biometric check status of a quote and reports the outcome through one
 * of three callbacks. invoke fetches the status and passes a successful body to
 * checkBiometricStatusResult, which sorts it into approved, declined, retry or error. The retry
 * path calls invoke again with one fewer attempt, so polling runs as a recursive chain of suspend
 * calls.
 */
package com.pelbenia.exchange.data.usecase

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.response.BiometricStatusResponse
import com.pelbenia.network.kyc.type.BiometricStatus

class CheckBiometricStatus(
    private val kycApi: KycApi
) {
    suspend operator fun invoke(
        quote: QuoteResponse,
        biometricType: String,
        remainingAttempts: Int = 6,
        onApprovedCallback: () -> Unit,
        onDeclinedCallback: () -> Unit,
        onGenericErrorCallback: () -> Unit
    ) {
        // With the default of 6, requests go out at counts 6 down to 1, and the retry at count 0
        // ends here. That makes at most six requests before the generic error callback.
        if (remainingAttempts == 0) return onGenericErrorCallback()

        // Response variants other than Success and Error fall through to the else branch and fire
        // no callback at all.
        when (val response = kycApi.getBiometricStatus(quote.quoteId, biometricType)) {
            is ApiResponse.Success -> checkBiometricStatusResult(
                checkNotNull(response.data),
                onApprovedCallback,
                onDeclinedCallback,
                onRetryCheckCallback = {
                    invoke(quote, biometricType, remainingAttempts - 1, onApprovedCallback, onDeclinedCallback, onGenericErrorCallback)
                },
                onGenericErrorCallback = onGenericErrorCallback
            )

            is ApiResponse.Error -> onGenericErrorCallback()

            else -> Unit
        }
    }

    private suspend fun checkBiometricStatusResult(
        response: BiometricStatusResponse,
        onApprovedCallback: () -> Unit,
        onDeclinedCallback: () -> Unit,
        onRetryCheckCallback: suspend () -> Unit,
        onGenericErrorCallback: () -> Unit
    ) {
        when (response.status) {
            BiometricStatus.APPROVED -> onApprovedCallback()

            BiometricStatus.DECLINED -> onDeclinedCallback()

            // These in-progress statuses start another request through the retry callback.
            BiometricStatus.STARTED, BiometricStatus.SUBMITTED -> onRetryCheckCallback()

            else -> onGenericErrorCallback()
        }
    }
}
