/*
 * Sends an address to the conversion endpoint and returns the body as ApiResponse.Success, or the
 * mapper's error response if any exception is thrown.
 */
package com.pelbenia.network.bchconverter

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.bchconverter.response.BchConverterResponse
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper

class BchConverterApi(
    private val context: Context,
    private val service: BchConverterService,
    private val responseMapper: PelbeNiaApiResponseMapper
) {
    /**
     * A null address is not rejected here and is forwarded to the service unchanged.
     */
    suspend fun bchLegacyConvert(address: String?): ApiResponse<BchConverterResponse> =
        try {
            ApiResponse.Success(service.bchLegacyConvert(address))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
}
