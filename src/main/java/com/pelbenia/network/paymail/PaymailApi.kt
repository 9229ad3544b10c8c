/*
 * Wraps the two paymail calls of PaymailService so callers get an ApiResponse instead of a raw
 * Retrofit response or a thrown exception. Each method builds a PaymailRequest, awaits the service
 * call, and passes failures to PelbeNiaApiResponseMapper along with the injected Context. Adding
 * and editing differ only in the service method called, which is POST or PATCH on the same path.
 */
package com.pelbenia.network.paymail

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.paymail.request.PaymailRequest
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import okhttp3.ResponseBody

class PaymailApi(
    private val context: Context,
    private val service: PaymailService,
    private val responseMapper: PelbeNiaApiResponseMapper,
) {

    //Add new paymail to the account
    suspend fun addPaymail(
        headers: Map<String, String>,
        paymail: String,
        xpub: String?
    ): ApiResponse<out ResponseBody?> {
        return try {
            service.updatePaymail(headers, PaymailRequest(paymail, xpub)).run {
                if (isSuccessful) {
                    // Any response body is dropped on success, so callers only learn that the call
                    // succeeded.
                    ApiResponse.Success(null)
                } else {
                    responseMapper.mapErrorBodyToApiResponse(context, errorBody())
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while sending the request or reading the response become an
            // ApiResponse here instead of reaching the caller.
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }


    //Edit the paymail of the account
    suspend fun editPaymail(
        headers: Map<String, String>,
        paymail: String,
        xpub: String?
    ): ApiResponse<out ResponseBody?> {
        return try {
            service.editPaymail(headers, PaymailRequest(paymail, xpub)).run {
                if (isSuccessful) {
                    ApiResponse.Success(null)
                } else {
                    responseMapper.mapErrorBodyToApiResponse(context, errorBody())
                }
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }
}
