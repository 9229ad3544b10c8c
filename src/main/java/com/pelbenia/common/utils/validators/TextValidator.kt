/*
 * Accepts any string of two or more chars, spaces included: "ab" passes, "a" fails.
 */
package com.pelbenia.common.utils.validators

object TextValidator : Validator {
    override fun invoke(input: String): Boolean = input.length >= 2
}
