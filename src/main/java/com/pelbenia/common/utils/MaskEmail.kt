package com.pelbenia.common.utils

/**
 * Hides the middle of the name part of an e-mail, e.g. "john@mail.com" → "j**n@mail.com", so it
 * can be shown as a hint without giving it away. A name of one or two letters keeps only its first.
 */
fun maskEmail(email: String): String {
    val at = email.indexOf('@')
    if (at < 1) return email
    val name = email.substring(0, at)
    val masked = if (name.length <= 2) {
        name.first() + "*".repeat(name.length - 1)
    } else {
        name.first() + "*".repeat(name.length - 2) + name.last()
    }
    return masked + email.substring(at)
}
