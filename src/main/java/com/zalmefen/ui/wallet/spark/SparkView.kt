package com.zalmefen.ui.wallet.spark

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The price chart of the wallet screen; the first commit has only its binding, so it is a plain
 * view here.
 */
class SparkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
