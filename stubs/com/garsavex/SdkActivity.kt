/*
 * Stand-in for the Garsavex identity-verification SDK's own screen, which no registry serves.
 * Instead of a camera and document flow it shows the session URL and lets the user pick how the
 * session ends (Done / Cancel / Error), then finishes with the result intent that
 * Result.fromResultIntent reads.
 */
package com.garsavex

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/** Built in code so the stand-in needs no layout resources of its own. */
class SdkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionUrl = intent.getStringExtra(EXTRA_SESSION_URL).orEmpty()
        val regular = fontOrNull(EXTRA_FONT_REGULAR)
        val medium = fontOrNull(EXTRA_FONT_MEDIUM)
        val onBackground = intent.getIntExtra(EXTRA_ON_BACKGROUND, DEFAULT_TEXT)

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = dp(24f).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(intent.getIntExtra(EXTRA_BACKGROUND, DEFAULT_BACKGROUND))
        }
        root.addView(TextView(this).apply {
            text = "Identity verification"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(onBackground)
            typeface = medium ?: Typeface.DEFAULT_BOLD
        })
        root.addView(TextView(this).apply {
            id = ID_SESSION_URL
            text = sessionUrl
            setTextColor(onBackground)
            regular?.let { typeface = it }
            setPadding(0, dp(12f).toInt(), 0, dp(24f).toInt())
        })
        root.addView(button(ID_DONE, "Done", Result.Status.DONE, medium))
        root.addView(button(ID_CANCEL, "Cancel", Result.Status.CANCELED, medium))
        root.addView(button(ID_ERROR, "Error", Result.Status.ERROR, medium))
        setContentView(root)
    }

    /** Back leaves the session unfinished, which the caller reads as CANCELED. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWith(Result.Status.CANCELED)
    }

    private fun button(viewId: Int, label: String, status: Result.Status, font: Typeface?) =
        Button(this).apply {
            id = viewId
            text = label
            isAllCaps = false
            font?.let { typeface = it }
            setTextColor(intent.getIntExtra(EXTRA_ON_PRIMARY, DEFAULT_ON_PRIMARY))
            background = GradientDrawable().apply {
                setColor(intent.getIntExtra(EXTRA_PRIMARY, DEFAULT_PRIMARY))
                cornerRadius = dp(intent.getFloatExtra(EXTRA_BUTTON_RADIUS, DEFAULT_RADIUS))
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(8f).toInt() }
            setOnClickListener { finishWith(status) }
        }

    /** CANCELED goes back as RESULT_CANCELED, like a dismissed screen; the status extra decides. */
    private fun finishWith(status: Result.Status) {
        val resultCode = if (status == Result.Status.CANCELED) RESULT_CANCELED else RESULT_OK
        setResult(resultCode, Intent().putExtra(Result.EXTRA_STATUS, status.name))
        finish()
    }

    /** A font id that is 0 or not a font resource leaves the platform font in place. */
    private fun fontOrNull(extra: String): Typeface? {
        val fontId = intent.getIntExtra(extra, 0)
        if (fontId == 0) return null
        return runCatching { ResourcesCompat.getFont(this, fontId) }.getOrNull()
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        internal const val EXTRA_SESSION_URL = "com.garsavex.EXTRA_SESSION_URL"
        internal const val EXTRA_BACKGROUND = "com.garsavex.EXTRA_BACKGROUND"
        internal const val EXTRA_ON_BACKGROUND = "com.garsavex.EXTRA_ON_BACKGROUND"
        internal const val EXTRA_PRIMARY = "com.garsavex.EXTRA_PRIMARY"
        internal const val EXTRA_ON_PRIMARY = "com.garsavex.EXTRA_ON_PRIMARY"
        internal const val EXTRA_BUTTON_RADIUS = "com.garsavex.EXTRA_BUTTON_RADIUS"
        internal const val EXTRA_FONT_REGULAR = "com.garsavex.EXTRA_FONT_REGULAR"
        internal const val EXTRA_FONT_MEDIUM = "com.garsavex.EXTRA_FONT_MEDIUM"

        /** View ids, so a test or a person driving the screen can find the buttons. */
        const val ID_SESSION_URL = 0x0a5e0001
        const val ID_DONE = 0x0a5e0002
        const val ID_CANCEL = 0x0a5e0003
        const val ID_ERROR = 0x0a5e0004

        private const val DEFAULT_BACKGROUND = 0xFFFFFFFF.toInt()
        private const val DEFAULT_TEXT = 0xFF202124.toInt()
        private const val DEFAULT_PRIMARY = 0xFF3D5AFE.toInt()
        private const val DEFAULT_ON_PRIMARY = 0xFFFFFFFF.toInt()
        private const val DEFAULT_RADIUS = 8f
    }
}
