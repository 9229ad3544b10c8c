package com.zalmefen.ui.wallet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The search row of the wallet list; only its binding is in the first commit.
 */
class BRSearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
