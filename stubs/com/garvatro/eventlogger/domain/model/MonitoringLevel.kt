/*
 * Stand-in for the card SDK's event-logger MonitoringLevel (com.garvatro.eventlogger.domain.model),
 * which no registry serves; SendLogsCoroutine picks DEBUG for failed sends.
 */
package com.garvatro.eventlogger.domain.model

enum class MonitoringLevel {
    DEBUG
}
