/*
 * Accepts input only when the whole string matches Android's Patterns.PHONE, because matches()
 * needs a full match.
 */
package com.pelbenia.common.utils.validators

import android.util.Patterns
import java.util.regex.Pattern

object PhoneNumberValidator : Validator {
    private val pattern: Pattern = Patterns.PHONE

    override operator fun invoke(input: String): Boolean = pattern.matcher(input).matches()
}
