/*
 * Builds one OkHttpClient at construction. The same timeout, in seconds and 60 by default, applies
 * to read, write, connect and whole-call limits. The given API interceptor is added ahead of a
 * logging interceptor.
 */
package com.pelbenia.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class PelbeNiaOkHttpClientProvider(
    timeout: Long = 60,
    interceptor: PelbeNiaApiInterceptor,
) {

    var okHttpClient: OkHttpClient

    init {

        val logging = HttpLoggingInterceptor()
        // At level NONE the logging interceptor records nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient
            .Builder()
            .readTimeout(timeout, TimeUnit.SECONDS)
            .callTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(logging)
        // Sends every call to the local stand-in backend when its setting is on (see README).
        okHttpClient = stubs.backend.StandInRouting.install(builder).build()
    }
}
