/*
 * Maps the session response to a home-screen event: success yields the session URL with a fixed
 * request code, and both error kinds yield an error event with a message.
 */
package com.zalmefen.ui.home

import android.content.Context
import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.E.OnGarsavexRequestError
import com.zalmefen.ui.home.HomeScreen.E.OnGarsavexRequestSuccess
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.kyc.response.GarsavexSessionResponse

internal suspend fun garsavexSessionResult(
    result: ApiResponse<GarsavexSessionResponse>,
    context: Context
): E {
    return when (result) {
        is ApiResponse.Success -> {
            // requireNotNull throws IllegalArgumentException if a success arrives with null data.
            val garsavexSession = requireNotNull(result.data)
            OnGarsavexRequestSuccess(garsavexSession.url, GARSAVEX_BIO_AUTH_REQUEST_CODE)
        }
        is ApiResponse.Error.Api ->
            OnGarsavexRequestError(result.message)

        is ApiResponse.Error.Internal -> {
            // Internal errors carry a string resource id, so the message is resolved through the
            // context.
            OnGarsavexRequestError(context.getString(result.message))
        }
    }
}
