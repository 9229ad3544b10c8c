/*
 * Serializes a list of events to JSON with the repository's shared Gson and passes the string to
 * the repository's network API in one suspending call. The result is then checked, and only the
 * failure and error branches assemble values.
 */
package com.garvatro.eventlogger.data

import com.garvatro.eventlogger.domain.model.MonitoringLevel
import com.garvatro.eventlogger.network.api.SendResult

internal class SendLogsCoroutine(
    private val repository: EventLogRepository,
    private val events: List<*>
) {
    suspend fun sendLogs() {
        // Elements are serialized by their runtime type, and an empty list becomes [].
        val jsonData = repository.gsonLazy.value.toJson(events)
        // Called once per sendLogs call, with no retry on failure.
        val response = repository.networkApi.send(jsonData)

        // Success needs no action, and the two other branches differ only in carrying a reason or
        // a cause.
        when (response) {
            is SendResult.Success -> {
            }

            is SendResult.Failure -> {
                // The message is built but not logged.
                val message = "Failed to send logging data: ${response.reason}"
                val tag = "Cko-Logger"
                val monitoringLevel = MonitoringLevel.DEBUG
            }

            is SendResult.Error -> {
                // The message is built but not logged.
                val cause = response.cause
                val message = "Error sending logging data"
                val tag = "Cko-Logger"
            }
        }
    }
}
