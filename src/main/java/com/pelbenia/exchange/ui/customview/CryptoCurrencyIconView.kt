/*
 * Fills a currency badge from its code. The token's local icon path and start color are looked up
 * off the main thread. The view then shows the image through Picasso, or the code's first letter
 * when there is no path or the load fails. The background GradientDrawable is tinted with the
 * token color. postLoadIcon queues the same load on the view's message queue using viewScope.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalmefen.theme.R
import com.zalmefen.tools.util.TokenUtil
import com.pelbenia.common.utils.viewScope
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CryptoCurrencyIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CurrencyIconView(context, attrs) {

    /**
     * A color resource id, resolved only when the token color is blank.
     */
    private val defaultTokenColor = R.color.light_icons_03

    init {
        // The background must be a GradientDrawable, because loadIcon casts it.
        setBackgroundResource(com.zalmefen.appcore.R.drawable.token_icon_background_transparent)
    }

    fun postLoadIcon(currencyCode: String) {
        post {
            loadIcon(viewScope, currencyCode)
        }
    }

    /**
     * callback runs only on the Picasso path, after success or error; a blank path never invokes
     * it.
     */
    fun loadIcon(scope: CoroutineScope, currencyCode: String, callback: () -> Unit = {}) {
        scope.launch {
            val path = withContext(Dispatchers.Default) { TokenUtil.getTokenIconPath(currencyCode, false) }
            val tokenColor = withContext(Dispatchers.Default) { TokenUtil.getTokenStartColor(currencyCode) }
            // Stops here if the scope was cancelled during the background lookups, before any view
            // is touched.
            ensureActive()
            // mutate keeps the tint from reaching other views that share this drawable's state.
            val drawable = background.mutate() as GradientDrawable
            if (path.isNullOrBlank()) {
                binding.ivIcon.isVisible = false
                binding.tvLetter.isVisible = true
                // For example, "btc" becomes "B"; an empty code leaves the letter blank.
                binding.tvLetter.text = currencyCode.take(1).uppercase(Locale.ROOT)
            } else {
                val target = object : Callback {
                    override fun onSuccess() {
                        // Runs only on a successful load. On error the letter fallback is shown
                        // instead.
                        callback()
                    }

                    override fun onError(e: Exception?) {
                        binding.ivIcon.isVisible = false
                        binding.tvLetter.isVisible = true
                        binding.tvLetter.text = currencyCode.take(1).uppercase(Locale.ROOT)
                        callback()
                    }
                }
                Picasso.get().load(File(path)).into(binding.ivIcon, target)
                // Visibility is switched right after the request is queued; onError switches it
                // back if loading fails.
                binding.ivIcon.isVisible = true
                binding.tvLetter.isVisible = false
            }
            drawable.setColor(
                if (tokenColor.isBlank()) {
                    ContextCompat.getColor(binding.root.context, defaultTokenColor)
                } else {
                    // parseColor throws on a string it can't read, such as one without a leading
                    // '#'.
                    Color.parseColor(tokenColor)
                }
            )
        }
    }
}
