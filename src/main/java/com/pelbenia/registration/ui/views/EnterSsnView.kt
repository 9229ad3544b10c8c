/*
 * A four-digit numeric code entry built on AbstractEnterCodeView, which receives the input type
 * and length through its constructor. This subclass only supplies the look: boxes that are not
 * squared, a desired height of 48dp, 14sp regular text, and outlined box backgrounds.
 */
package com.pelbenia.registration.ui.views

import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalmefen.theme.R
import com.pelbenia.common.utils.getDp
import com.pelbenia.common.utils.getSp

class EnterSsnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractEnterCodeView(context, attrs, INPUT_TYPE, INPUT_LENGTH) {

    private companion object {
        const val INPUT_TYPE = InputType.TYPE_CLASS_NUMBER
        /**
         * Passed to the base constructor as the number of characters.
         */
        const val INPUT_LENGTH = 4
    }

    override val squaredBoxes = false
    override val desiredHeight = getDp(48)

    override val paintText: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_text_01)
        textSize = getSp(14)
        typeface = ResourcesCompat.getFont(context, com.pelbenia.common.R.font.roboto_regular)
    }

    override val paintBackgroundDefault: Paint = Paint().apply {
        // The qualified this is needed because inside apply a plain strokeWidth would refer to the
        // Paint's own property.
        strokeWidth = this@EnterSsnView.strokeWidth
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.light_outline_02)
    }
}
