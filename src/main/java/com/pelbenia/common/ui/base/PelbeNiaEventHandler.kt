/*
 * A single-method fun interface, so a handler can be passed as a lambda; the in variance lets a
 * handler of a supertype accept subtype events.
 */
package com.pelbenia.common.ui.base

fun interface PelbeNiaEventHandler<in Event> {
    fun handleEvent(event: Event)
}
