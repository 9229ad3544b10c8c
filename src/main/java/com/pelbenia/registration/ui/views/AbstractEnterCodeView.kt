package com.pelbenia.registration.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zalmefen.theme.R
import com.pelbenia.common.utils.getDp

/**
 * A code field drawn as one box per character instead of a text line. It stays a real EditText,
 * so the keyboard, text watchers, paste and setText work as usual; only the drawing differs.
 * Subclasses choose the paints and the box shape.
 */
abstract class AbstractEnterCodeView(
    context: Context,
    attrs: AttributeSet?,
    inputType: Int,
    private val length: Int,
) : AppCompatEditText(context, attrs) {

    /** Square boxes take their height from their width; otherwise [desiredHeight] is used. */
    open val squaredBoxes: Boolean = false
    open val desiredHeight: Int = getDp(56)
    open val boxRadius: Float = getDp(8).toFloat()
    open val strokeWidth: Float = getDp(1).toFloat()

    abstract val paintText: Paint
    abstract val paintBackgroundDefault: Paint

    /** The default box paint in the error colour; built on first draw, after the subclass init. */
    private val paintBackgroundError: Paint by lazy {
        Paint(paintBackgroundDefault).apply { color = ContextCompat.getColor(context, R.color.light_error_1) }
    }

    private val boxSpacing = getDp(8)
    private val box = RectF()
    private var showErrorState = false

    init {
        this.inputType = inputType
        filters = arrayOf(InputFilter.LengthFilter(length))
        background = null
        isCursorVisible = false
        isLongClickable = false
    }

    /** Draws every box in the error colour until called again with false. */
    fun setErrorState(showErrorState: Boolean) {
        this.showErrorState = showErrorState
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val boxHeight = if (squaredBoxes) boxWidth(width) else desiredHeight
        setMeasuredDimension(width, boxHeight.toInt() + paddingTop + paddingBottom)
    }

    private fun boxWidth(width: Int): Float =
        (width - paddingLeft - paddingRight - boxSpacing * (length - 1)).toFloat() / length

    override fun onDraw(canvas: Canvas) {
        val boxWidth = boxWidth(width)
        val code = text?.toString().orEmpty()
        val backgroundPaint = if (showErrorState) paintBackgroundError else paintBackgroundDefault
        // The stroke is drawn centred on the edge, so the box is inset by half of it.
        val inset = backgroundPaint.strokeWidth / 2
        val textOffset = (paintText.descent() + paintText.ascent()) / 2
        for (i in 0 until length) {
            val left = paddingLeft + i * (boxWidth + boxSpacing)
            box.set(left + inset, paddingTop + inset, left + boxWidth - inset, height - paddingBottom - inset)
            canvas.drawRoundRect(box, boxRadius, boxRadius, backgroundPaint)
            if (i < code.length) {
                val char = code[i].toString()
                canvas.drawText(char, box.centerX() - paintText.measureText(char) / 2, box.centerY() - textOffset, paintText)
            }
        }
    }
}
