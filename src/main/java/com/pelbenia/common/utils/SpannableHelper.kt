/*
 * Builds styled CharSequence values from plain strings. clickableText bolds the given substrings
 * and turns one substring into an underlined link that runs a callback. boldTexts bolds substrings
 * and, by default, underlines them. Both functions find each substring with indexOf on the full
 * text, so only its first occurrence is styled.
 */
package com.pelbenia.common.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

object SpannableHelper {

    fun clickableText(
        fullText: String,
        linkText: String,
        boldTexts: Array<String> = arrayOf(),
        boldTextsColor: ForegroundColorSpan? = null,
        action: () -> Unit
    ): CharSequence {
        val spannable = SpannableString(fullText)
        for (text in boldTexts) {
            // Every entry must occur in fullText: a missing one gives index -1, and setSpan
            // rejects a negative start with an exception.
            val boldTextIndex = fullText.indexOf(text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), boldTextIndex, boldTextIndex + text.length, 0)
            boldTextsColor?.let { spannable.setSpan(it, boldTextIndex, boldTextIndex + text.length, 0) }
        }
        // Example: fullText "Accept Terms" with linkText "Terms" gives index 7, so the link span
        // covers 7 to 12.
        val clickableTextIndex = fullText.indexOf(linkText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = action()
            // This replaces the default drawing with underline only, so the platform link colour
            // is not applied.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = true
            }
        }
        spannable.setSpan(clickableSpan, clickableTextIndex, clickableTextIndex + linkText.length, 0)
        return spannable
    }

    fun boldTexts(
        fullText: String,
        boldTexts: Array<String> = arrayOf(),
        boldTextsColor: ForegroundColorSpan? = null,
        underlineBoldTexts: Boolean = true
    ): CharSequence {
        val spannable = SpannableString(fullText)
        for (text in boldTexts) {
            val boldTextIndex = fullText.indexOf(text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), boldTextIndex, boldTextIndex + text.length, 0)
            boldTextsColor?.let { spannable.setSpan(it, boldTextIndex, boldTextIndex + text.length, 0) }
            if (underlineBoldTexts)
                spannable.setSpan(UnderlineSpan(), boldTextIndex, boldTextIndex + text.length, 0)
        }
        return spannable
    }
}
