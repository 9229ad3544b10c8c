/*
 * Shows a green-themed bottom sheet with a completion animation and a title; newInstance stores
 * that title in the arguments bundle, and setupBottomSheet reads it back by the same key.
 */
package com.pelbenia.common.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.pelbenia.common.R
import com.pelbenia.common.databinding.BottomSheetBinding

class SuccessBottomSheet : PelbeNiaBottomSheet<BottomSheetBinding>() {

    companion object {
        const val EXTRA_TITLE: String = "SuccessBottomSheet_title"

        fun newInstance(title: String) = SuccessBottomSheet().apply {
            arguments = bundleOf(EXTRA_TITLE to title)
        }
    }

    override fun getTheme(): Int {
        return R.style.PelbeNiaBottomSheetDialogGreen
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ): BottomSheetBinding {
        return BottomSheetBinding.inflate(inflater, container, attach)
    }

    override fun setupBottomSheet() {
        binding.imageAnimated.setAnimation(R.raw.lottie_completed)
        // Falls back to an empty title when the sheet has no arguments, or no string under
        // EXTRA_TITLE, as when it is built without newInstance.
        binding.title.text = this.arguments?.getString(EXTRA_TITLE) ?: ""
    }

}
