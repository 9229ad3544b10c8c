/*
 * Effects that any screen can emit. They are info or error messages, given as text or as a string
 * resource with args, plus an intent to resolve.
 */
package com.pelbenia.common.ui.base

import android.content.Intent
import androidx.annotation.StringRes

/**
 * Generic UI effects shared between various features.
 */
sealed class PelbeNiaUiEffect : PelbeNiaContract.Effect {
    data class ShowInfo(val message: CharSequence) : PelbeNiaUiEffect()

    data class ShowError(val message: CharSequence) : PelbeNiaUiEffect()

    data class ShowInfoRes(
        @StringRes val message: Int,
        val args: List<Any> = listOf(),
    ) : PelbeNiaUiEffect()

    data class ShowErrorRes(
        @StringRes val message: Int,
        val args: List<Any> = listOf(),
    ) : PelbeNiaUiEffect()

    data class ResolveIntent(val intent: Intent) : PelbeNiaUiEffect() {
        /**
         * Two ResolveIntent values are equal when the action, scheme, flags and data match.
         * Intents differing only in extras or component therefore compare equal.
         */
        override fun equals(other: Any?): Boolean =
            other is ResolveIntent && intent.action == other.intent.action && intent.scheme == other.intent.scheme && intent.flags == other.intent.flags && intent.data == other.intent.data

        /**
         * Hashes exactly the four fields equals compares, so equal effects always share a hash
         * code.
         */
        override fun hashCode(): Int = listOf(intent.action, intent.scheme, intent.flags, intent.data).hashCode()
    }
}
