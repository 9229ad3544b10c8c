/*
 * A single-call contract, so a validator object is used like a function, e.g.
 * EmailValidator(text).
 */
package com.pelbenia.common.utils.validators

interface Validator {
    operator fun invoke(input: String): Boolean
}
