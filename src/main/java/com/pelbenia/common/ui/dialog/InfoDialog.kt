/*
 * Inflates fragment_info_dialog and fills its title, description and dismiss button from the
 * InfoDialogArgs that newInstance puts in the arguments. show adds the dialog under a fixed tag.
 */
package com.pelbenia.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelbenia.common.R

/**
 * Shows an explanation (title and message) with nothing to decide, so it reports no result.
 */
class InfoDialog : DialogFragment() {

    override fun getTheme(): Int = R.style.PelbeNiaGenericDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_info_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the dialog was created without arguments or without an args entry, so
        // newInstance is the only working way to build it.
        val args = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), EXTRA_ARGS, InfoDialogArgs::class.java)
        )
        // titleRes and messageRes are string resource ids; setText(Int) resolves them to text.
        view.findViewById<TextView>(R.id.tv_title).setText(args.titleRes)
        view.findViewById<TextView>(R.id.tv_description).setText(args.messageRes)
        view.findViewById<View>(R.id.btn_dismiss).apply {
            isVisible = args.showDismissButton
            // Closing by button posts nothing back to the caller.
            setOnClickListener { dismiss() }
        }
    }

    fun show(manager: FragmentManager) = show(manager, TAG)

    companion object {
        private const val EXTRA_ARGS = "args"
        private const val TAG = "InfoDialog"

        fun newInstance(args: InfoDialogArgs) = InfoDialog().apply {
            // Keeping the args in the arguments bundle lets the fragment manager restore them when
            // it recreates the dialog.
            arguments = bundleOf(EXTRA_ARGS to args)
        }
    }
}
