package com.pelbenia.kyc.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelbenia.kyc.R
import com.pelbenia.kyc.databinding.PartialCheckedTextviewBinding

/**
 * A line of text with a tick in front, as in the pending-verification checklist. Text and icon
 * come from the `contentText` and `iconImage` attributes.
 */
class CheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: PartialCheckedTextviewBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = PartialCheckedTextviewBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckedTextView)
        binding.tvContent.text = attributes.getString(R.styleable.CheckedTextView_contentText)
        attributes.getDrawable(R.styleable.CheckedTextView_iconImage)?.let { binding.icChecked.setImageDrawable(it) }
        attributes.recycle()
    }
}
