/*
 * OkHttp interceptor that stamps each outgoing request with device, user-agent and session
 * headers. It then lets UserSessionManager inspect the response before handing it back unchanged.
 */
package com.pelbenia.exchange.data

import android.content.Context
import com.zalmefen.ext.addUniqueHeader
import com.zalmefen.tools.manager.BRSharedPrefs
import com.platform.tools.SessionHolder
import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.utils.PelbeNiaApiConstants
import com.pelbenia.registration.utils.UserSessionManager
import okhttp3.Interceptor
import okhttp3.Response

class PelbeNiaApiInterceptorImpl(private val context: Context) : PelbeNiaApiInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The original request is left untouched, and a rebuilt copy carries the three headers.
        // Their values are read on every call, so a changed session key applies to the next
        // request.
        val response = chain.proceed(
            request.newBuilder()
                .addUniqueHeader(request, "X-Device-ID", BRSharedPrefs.getDeviceId())
                .addUniqueHeader(request, "User-agent", PelbeNiaApiConstants.USER_AGENT_VALUE)
                .addUniqueHeader(request, "Authorization", SessionHolder.getSessionKey())
                .build()
        )

        // Runs after the server has answered and before the caller sees the response, so every
        // reply passes this check.
        UserSessionManager.checkIfSessionExpired(context, response)

        return response
    }
}
