package com.pelbenia.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.Editable
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Text typed by the user pauses this long before the debounced listener hears of it. */
private const val DEBOUNCE_MILLIS = 500L

/**
 * A null text reads as "", so text watchers can pass it on to non-null events.
 */
fun Editable?.textOrEmpty(): String = this?.toString() ?: ""

/**
 * Focuses the view and opens the keyboard for it. The request is posted, so it also works from
 * onViewCreated, before the view is attached to a window.
 */
fun View.showKeyboard() {
    requestFocus()
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Underlines the whole text, keeping the other paint flags.
 */
fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** [value] dp in pixels for this view's display. */
fun View.getDp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

/** This many dp in pixels, for code that has no view at hand. */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** [value] sp in pixels, for paints, which take sizes in pixels. */
fun View.getSp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics)

/**
 * Blocks the copy/paste menus, so amounts can only be typed. The field stays editable.
 */
fun TextView.disableCopyPaste() {
    isLongClickable = false
    val noMenu = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
        override fun onDestroyActionMode(mode: ActionMode) = Unit
    }
    customSelectionActionModeCallback = noMenu
    customInsertionActionModeCallback = noMenu
}

/**
 * Calls [action] once typing pauses, and only for edits made while the field has focus, so text
 * set from code (a render) does not come back as user input.
 */
fun TextView.afterTextChangedDebounceFocused(action: (Editable?) -> Unit) {
    var job: Job? = null
    addTextChangedListener(afterTextChanged = { text ->
        if (hasFocus()) {
            job?.cancel()
            job = viewScope.launch {
                delay(DEBOUNCE_MILLIS)
                action(text)
            }
        }
    })
}
