package com.pelbenia.common.utils

import kotlinx.coroutines.channels.SendChannel

/**
 * Sends without suspending; once the channel is closed the element is dropped instead of
 * throwing, so late callbacks of a finished flow do no harm.
 */
fun <E> SendChannel<E>.trySendSafe(element: E): Boolean = trySend(element).isSuccess
