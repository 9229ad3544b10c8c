/*
 * A six-digit numeric verification code entry built on AbstractEnterCodeView. It sets squared
 * boxes with a corner radius of 12dp, draws the text in 16sp medium, outlines each box, and shows
 * a Done action on the keyboard.
 */
package com.pelbenia.registration.ui.views

import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalmefen.theme.R
import com.pelbenia.common.utils.getDp
import com.pelbenia.common.utils.getSp

class EnterVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractEnterCodeView(context, attrs, INPUT_TYPE, INPUT_LENGTH) {

    private companion object {
        const val INPUT_TYPE = InputType.TYPE_CLASS_NUMBER
        /**
         * Passed to the base constructor as the number of characters.
         */
        const val INPUT_LENGTH = 6
    }

    /**
     * Converted to a float pixel value for drawing rounded corners.
     */
    override val boxRadius = getDp(12).toFloat()
    override val squaredBoxes = true

    override val paintText: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_text_01)
        textSize = getSp(16)
        typeface = ResourcesCompat.getFont(context, com.pelbenia.common.R.font.roboto_medium)
    }

    override val paintBackgroundDefault: Paint = Paint().apply {
        // The qualified this reads the view's stroke width, not the Paint's own strokeWidth
        // property.
        strokeWidth = this@EnterVerificationCodeView.strokeWidth
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.light_outline_01)
    }

    init {
        // Shows a Done key on the keyboard instead of a next or enter key.
        imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
