package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalmefen.tools.security.BrdUserManager
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.erased.instance

/**
 * The row of PIN dots fed by a [BRKeyboard]. Once all digits are in, the PIN is checked against
 * the one [BrdUserManager] keeps; too many wrong PINs in a row lock the PIN.
 */
class PinLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface PinLayoutListener {
        fun onValidPinInserted(pin: String)

        fun onInvalidPinInserted(pin: String, attemptsLeft: Int)

        fun onPinLocked()
    }

    private val kodein: Kodein by closestKodein(context)

    private var keyboard: BRKeyboard? = null
    private var listener: PinLayoutListener? = null
    private var checkPin = true
    private val pin = StringBuilder()

    private val dots = List(PIN_LENGTH) {
        View(context).also { dot ->
            val size = (resources.displayMetrics.density * DOT_SIZE_DP).toInt()
            addView(dot, LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
    }

    init {
        orientation = HORIZONTAL
        showDots()
    }

    /**
     * With [checkPin] false (a new PIN being chosen) every complete PIN counts as valid.
     */
    fun setup(keyboard: BRKeyboard, checkPin: Boolean, listener: PinLayoutListener) {
        this.keyboard = keyboard
        this.checkPin = checkPin
        this.listener = listener
        keyboard.onKeyInserted = ::onKeyInserted
    }

    fun resetPin() {
        pin.clear()
        showDots()
    }

    /** Unhooks the keyboard and listener, so neither outlives the screen. */
    fun cleanUp() {
        keyboard?.onKeyInserted = null
        keyboard = null
        listener = null
    }

    private fun onKeyInserted(key: String) {
        if (key == BRKeyboard.DELETE) {
            if (pin.isNotEmpty()) pin.deleteCharAt(pin.length - 1)
        } else if (pin.length < PIN_LENGTH) {
            pin.append(key)
        }
        showDots()
        if (pin.length == PIN_LENGTH) onPinComplete(pin.toString())
    }

    private fun onPinComplete(enteredPin: String) {
        val listener = listener ?: return
        if (!checkPin || kodein.direct.instance<BrdUserManager>().isPinCode(enteredPin)) {
            failedAttempts = 0
            listener.onValidPinInserted(enteredPin)
            return
        }
        failedAttempts++
        val attemptsLeft = MAX_ATTEMPTS - failedAttempts
        if (attemptsLeft > 0) listener.onInvalidPinInserted(enteredPin, attemptsLeft) else listener.onPinLocked()
    }

    private fun showDots() {
        dots.forEachIndexed { index, dot ->
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // A filled dot for each digit typed, an outline for the rest.
                if (index < pin.length) setColor(DOT_COLOR) else setStroke(STROKE_PX, DOT_COLOR)
            }
        }
    }

    companion object {
        const val PIN_LENGTH = 6
        const val MAX_ATTEMPTS = 3
        private const val DOT_SIZE_DP = 14
        private const val STROKE_PX = 3
        private const val DOT_COLOR = 0xFF3C3C43.toInt()

        /** Kept for the whole process, so leaving and reopening the screen does not reset it. */
        private var failedAttempts = 0
    }
}
