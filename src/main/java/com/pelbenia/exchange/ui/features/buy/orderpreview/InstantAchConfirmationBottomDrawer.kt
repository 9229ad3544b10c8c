/*
 * Shows a bottom sheet with a caller-supplied description and a confirm button. A caller builds it
 * with newInstance, which stores the text in the arguments, and setupBottomSheet reads that text
 * back into the view. Tapping confirm calls dismissWithResult with REQUEST_KEY and
 * RESULT_KEY_CONFIRM, so the caller should listen under REQUEST_KEY.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.pelbenia.common.R
import com.pelbenia.common.ui.dialog.PelbeNiaBottomSheet
import com.pelbenia.exchange.databinding.BottomSheetInstantAchConfirmBinding

class InstantAchConfirmationBottomDrawer :
    PelbeNiaBottomSheet<BottomSheetInstantAchConfirmBinding>() {

    companion object {
        const val REQUEST_KEY = "InstantAchConfirmationBottomDrawer"
        const val RESULT_KEY_CONFIRM = "InstantAchConfirmationBottomDrawer_confirm"
        const val EXTRA_DESCRIPTION = "InstantAchConfirmationBottomDrawer_description"

        /**
         * The description travels in the arguments Bundle under EXTRA_DESCRIPTION.
         */
        fun newInstance(description: String) = InstantAchConfirmationBottomDrawer().apply {
            arguments = bundleOf(EXTRA_DESCRIPTION to description)
        }
    }

    override fun getTheme(): Int = R.style.PelbeNiaBottomDrawerDialog

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ) = BottomSheetInstantAchConfirmBinding.inflate(inflater, container, attach)

    override fun setupBottomSheet() {
        with(binding) {
            // requireArguments throws if the sheet was not created through newInstance.
            tvDescription.text = requireArguments().getString(EXTRA_DESCRIPTION)
            btnConfirm.setOnClickListener {
                dismissWithResult(REQUEST_KEY, RESULT_KEY_CONFIRM)
            }
        }
    }
}
