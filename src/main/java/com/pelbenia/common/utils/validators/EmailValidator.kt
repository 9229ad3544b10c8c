/*
 * Accepts input only when the whole string matches Android's Patterns.EMAIL_ADDRESS, not merely a
 * substring of it.
 */
package com.pelbenia.common.utils.validators

import android.util.Patterns
import java.util.regex.Pattern

object EmailValidator : Validator {
    private val pattern: Pattern = Patterns.EMAIL_ADDRESS

    override operator fun invoke(input: String): Boolean = pattern.matcher(input).matches()
}
