/*
 * Stand-in for the card SDK's event-logger LogEventMapper (com.garvatro.eventlogger.data), which no
 * registry serves. EventLogRepository only holds one; none of its members are called in the tree.
 */
package com.garvatro.eventlogger.data

internal class LogEventMapper
