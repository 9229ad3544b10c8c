/*
 * Requests a Garsavex session and reports its URL, or the failure, through the callbacks passed
 * in.
 */
package com.pelbenia.kyc.domain

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.KycApi

class GetGarsavexSessionForKycUseCase(private val kycApi: KycApi) {
    suspend operator fun invoke(
        onSessionCreatedCallback: (sessionUrl: String) -> Unit,
        onErrorCallback: (error: ApiResponse.Error) -> Unit
    ) {
        // A success without data or URL is reported as an Internal error; result variants other
        // than Success, Api and Internal call neither callback.
        when (val result = kycApi.getGarsavexSessionForKyc()) {
            is ApiResponse.Success -> result.data?.url?.let(onSessionCreatedCallback) ?: onErrorCallback(ApiResponse.Error.Internal())
            is ApiResponse.Error.Api -> onErrorCallback(result)
            is ApiResponse.Error.Internal -> onErrorCallback(result)
            else -> {}
        }
    }
}
