package com.pelbenia.common.utils.validators

/**
 * A password needs 8 characters or more, with at least one lower-case letter, one upper-case
 * letter and one digit: "Secret12" passes, "secret12" and "Secret1" fail.
 */
object PasswordValidator : Validator {
    private const val MIN_LENGTH = 8

    override operator fun invoke(input: String): Boolean =
        input.length >= MIN_LENGTH &&
            input.any { it.isLowerCase() } &&
            input.any { it.isUpperCase() } &&
            input.any { it.isDigit() }
}
