package com.pelbenia.common.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.pelbenia.common.R
import com.pelbenia.common.databinding.PartialPelbeniaToolbarBinding

/**
 * The Pelbenia screens' top bar: back, dismiss, info, search and skip buttons, each shown by its
 * attribute, and a title in one of the `titleType` layouts.
 */
class PelbeNiaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = PartialPelbeniaToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PelbeNiaToolbar)
        attributes.getDrawable(R.styleable.PelbeNiaToolbar_background)?.let { background = it }
        setShowBackButton(attributes.getBoolean(R.styleable.PelbeNiaToolbar_showBack, false))
        setShowDismissButton(attributes.getBoolean(R.styleable.PelbeNiaToolbar_showDismiss, false))
        binding.btnInfo.isVisible = attributes.getBoolean(R.styleable.PelbeNiaToolbar_showInfo, false)
        binding.btnSearch.isVisible = attributes.getBoolean(R.styleable.PelbeNiaToolbar_showSearch, false)
        binding.btnSkip.isVisible = attributes.getBoolean(R.styleable.PelbeNiaToolbar_showSkip, false)
        attributes.getColorStateList(R.styleable.PelbeNiaToolbar_tintColor)?.let { setTintColor(it) }
        setTitle(attributes.getString(R.styleable.PelbeNiaToolbar_title))
        setTitleType(attributes.getInt(R.styleable.PelbeNiaToolbar_titleType, TITLE_TYPE_LARGE))
        attributes.recycle()
    }

    fun setBackButtonClickListener(listener: () -> Unit) =
        binding.btnBack.setOnClickListener { listener() }

    fun setDismissButtonClickListener(listener: () -> Unit) =
        binding.btnDismiss.setOnClickListener { listener() }

    fun setSkipButtonClickListener(listener: () -> Unit) =
        binding.btnSkip.setOnClickListener { listener() }

    fun setShowBackButton(show: Boolean) {
        binding.btnBack.isVisible = show
    }

    fun setShowDismissButton(show: Boolean) {
        binding.btnDismiss.isVisible = show
    }

    /**
     * Both title views hold the text, so switching [setTitleType] later keeps it.
     */
    fun setTitle(title: CharSequence?) {
        binding.tvTitleLarge.text = title
        binding.tvTitleSmall.text = title
    }

    /**
     * One of the `titleType` attribute values: 0 large (below the buttons), 1 large and centred,
     * 2 small (in line with the buttons), 3 small as well: a screen that moves its own title into
     * the toolbar, and with no title set it shows none.
     */
    fun setTitleType(type: Int) {
        binding.tvTitleLarge.isVisible = type == TITLE_TYPE_LARGE || type == TITLE_TYPE_LARGE_CENTER
        binding.tvTitleLarge.textAlignment =
            if (type == TITLE_TYPE_LARGE_CENTER) TEXT_ALIGNMENT_CENTER else TEXT_ALIGNMENT_VIEW_START
        binding.tvTitleSmall.isVisible = type == TITLE_TYPE_SMALL || type == TITLE_TYPE_TOOLBAR
    }

    private fun setTintColor(color: ColorStateList) {
        listOf(binding.btnBack, binding.btnDismiss, binding.btnInfo, binding.btnSearch).forEach {
            ImageViewCompat.setImageTintList(it, color)
        }
        binding.btnSkip.setTextColor(color)
    }

    private companion object {
        const val TITLE_TYPE_LARGE = 0
        const val TITLE_TYPE_LARGE_CENTER = 1
        const val TITLE_TYPE_SMALL = 2
        const val TITLE_TYPE_TOOLBAR = 3
    }
}
