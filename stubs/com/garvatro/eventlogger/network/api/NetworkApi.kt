/*
 * Stand-in for the card SDK's event-logger network client (com.garvatro.eventlogger.network.api),
 * which no registry serves: posts a JSON batch of log events to a logging endpoint over OkHttp.
 */
package com.garvatro.eventlogger.network.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @param endpointUrl where batches go; null (the default when the system property
 * `standin.garvatro.logs.url` is unset) makes every send a Failure, since there is nowhere to send.
 */
class NetworkApi(
    private val endpointUrl: String? = System.getProperty("standin.garvatro.logs.url"),
    private val client: OkHttpClient = OkHttpClient()
) {

    suspend fun send(json: String): SendResult = withContext(Dispatchers.IO) {
        val url = endpointUrl ?: return@withContext SendResult.Failure("No logging endpoint configured")
        try {
            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) SendResult.Success
                else SendResult.Failure("HTTP ${response.code}")
            }
        } catch (e: Exception) {
            SendResult.Error(e)
        }
    }
}
