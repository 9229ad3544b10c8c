/*
 * Holds the network API and event mapper, plus lazily built Gson instances that other classes read
 * directly.
 */
package com.garvatro.eventlogger.data

import com.garvatro.eventlogger.network.api.NetworkApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class EventLogRepository(
    val networkApi: NetworkApi,
    private val logEventMapper: LogEventMapper
) {
    private val lazyClient = lazy { GsonBuilder().disableHtmlEscaping().create() }
    /**
     * Created on first access of value; SendLogsCoroutine reads it on every send.
     */
    val gsonLazy = lazy { Gson() }

    companion object
}
