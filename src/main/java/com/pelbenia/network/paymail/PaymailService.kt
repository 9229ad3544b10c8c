package com.pelbenia.network.paymail

import com.pelbenia.network.paymail.request.PaymailRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Both calls use the same path and body. Only the method differs: updatePaymail uses POST to add,
 * and editPaymail uses PATCH to edit.
 */
interface PaymailService {

    //Add new paymail to the account
    @POST("paymail")
    suspend fun updatePaymail(
        @HeaderMap headers: Map<String, String>,
        @Body body: PaymailRequest
    ): Response<ResponseBody?>

    //Edit existing paymail to a new one
    @PATCH("paymail")
    suspend fun editPaymail(
        @HeaderMap headers: Map<String, String>,
        @Body body: PaymailRequest
    ): Response<ResponseBody?>
}
