/*
 * Calls the version service and wraps its result in ApiResponse.Success, so callers handle a value
 * rather than a thrown exception.
 */
package com.pelbenia.network.appversion

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.appversion.response.LatestAppVersionResponse
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper

class AppVersionApi(
    private val context: Context,
    private val service: AppVersionService,
    private val responseMapper: PelbeNiaApiResponseMapper
) {

    suspend fun getLatestAppVersion(): ApiResponse<LatestAppVersionResponse> =
        try {
            ApiResponse.Success(service.getLatestAppVersion())
        } catch (e: Exception) {
            // Any exception, whether from the network or from parsing the body, is turned into an
            // error response by the mapper, which also receives the context.
            responseMapper.mapErrorToApiResponse(context, e)
        }
}
