package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView

/**
 * The app's own digit pad for PIN entry, so a PIN never goes through the system keyboard (which
 * may learn or log what is typed). Keys 1-9, then 0 and a delete key on the last row.
 */
class BRKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs) {

    /** Gets each pressed digit, or [DELETE] for the delete key. */
    var onKeyInserted: ((String) -> Unit)? = null

    init {
        columnCount = 3
        (KEYS).forEach { key ->
            val keyView = TextView(context).apply {
                text = if (key == DELETE) "\u232B" else key
                textSize = 24f
                gravity = Gravity.CENTER
                // The last row has no key in its first cell.
                visibility = if (key.isEmpty()) INVISIBLE else VISIBLE
                setOnClickListener { onKeyInserted?.invoke(key) }
            }
            addView(keyView, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
                width = 0
                height = (resources.displayMetrics.density * KEY_HEIGHT_DP).toInt()
            })
        }
    }

    companion object {
        const val DELETE = "delete"
        private const val KEY_HEIGHT_DP = 64
        private val KEYS = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE)
    }
}
