/*
 * Copies plain text to and reads it from the system clipboard; initialize() must run first, as the
 * other calls use the lateinit clipboard and throw otherwise.
 */
package com.zalmefen.tools.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object BRClipboardManager {
    private lateinit var clipboard: ClipboardManager

    fun initialize(context: Context) {
        clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun putClipboard(text: String) {
        // The text serves as the clip's label as well.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /**
     * The clipboard's first item as text, or "" when it holds none.
     */
    fun getClipboard(): String =
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString().orEmpty()
}
