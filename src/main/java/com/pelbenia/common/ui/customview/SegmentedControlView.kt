/*
 * Holds the current choice in selectedSegment and mirrors it into the two child views' selected
 * flags. Taps go through onSegmentClicked, which records the new segment before notifying the
 * callback; the segment titles come from XML attributes.
 */
package com.pelbenia.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelbenia.common.R
import com.pelbenia.common.databinding.ViewSegmentedControlBinding

/**
 * Two-way switch between segments. Only a tap reports a change to the callback; setting the
 * segment from code does not, so a screen can draw its state without sending the event back.
 */
class SegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class Segment { SEGMENT_1, SEGMENT_2 }

    interface Callback {
        fun onSegmentChanged(segment: Segment)
    }

    private val binding = ViewSegmentedControlBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setCallback is called; taps before that still change the selection but notify no
     * one.
     */
    private var callback: Callback? = null
    /**
     * Defaults to the first segment, which init applies to the views.
     */
    private var selectedSegment = Segment.SEGMENT_1

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SegmentedControlView)
        binding.segment1.text = attributes.getString(R.styleable.SegmentedControlView_titleSegment1)
        binding.segment2.text = attributes.getString(R.styleable.SegmentedControlView_titleSegment2)
        attributes.recycle()

        binding.segment1.setOnClickListener { onSegmentClicked(Segment.SEGMENT_1) }
        binding.segment2.setOnClickListener { onSegmentClicked(Segment.SEGMENT_2) }
        // Draws the default selection, so segment1 is shown selected before any call from code.
        setSelectedSegment(selectedSegment)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Writes both flags on each call, so exactly one child is selected. It does not compare with
     * the old value, so repeating the current segment simply redraws it.
     */
    fun setSelectedSegment(segment: Segment) {
        selectedSegment = segment
        binding.segment1.isSelected = segment == Segment.SEGMENT_1
        binding.segment2.isSelected = segment == Segment.SEGMENT_2
    }

    private fun onSegmentClicked(segment: Segment) {
        // A tap on the already selected segment returns here, so the callback fires only on a real
        // change.
        if (segment == selectedSegment) return
        setSelectedSegment(segment)
        callback?.onSegmentChanged(segment)
    }
}
