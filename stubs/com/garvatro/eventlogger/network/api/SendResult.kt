/*
 * Stand-in for the card SDK's event-logger send outcome (com.garvatro.eventlogger.network.api),
 * which no registry serves, as SendLogsCoroutine branches on it.
 */
package com.garvatro.eventlogger.network.api

/** A refused request (Failure) is told apart from one that never got an answer (Error). */
sealed class SendResult {
    object Success : SendResult()

    data class Failure(val reason: String) : SendResult()

    data class Error(val cause: Throwable) : SendResult()
}
