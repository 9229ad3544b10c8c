/*
 * Accepts only strings of exactly six ASCII digits, so "012345" passes and "12345" fails.
 */
package com.pelbenia.common.utils.validators

import java.util.regex.Pattern

object ConfirmationCodeValidator : Validator {
    private val pattern: Pattern =
        Pattern.compile("^[0-9]{6}$")

    override operator fun invoke(input: String): Boolean = pattern.matcher(input).matches()
}
