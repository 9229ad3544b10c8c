package com.zalmefen.tools.util

import com.zalmefen.logger.Logger

/**
 * Usage events (screens shown, prompts displayed or dismissed). No analytics backend is part of
 * this build, so they go to the log.
 */
object EventUtils {
    fun pushEvent(eventName: String, attributes: Map<String, String>? = null) {
        Logger.debug("event $eventName ${attributes.orEmpty()}")
    }
}
