/*
 * Inflates dialog_pelbenia_generic and fills it from the PelbeNiaGenericDialogArgs stored in its
 * arguments by newInstance. Each shown button gets a click handler that builds a result bundle,
 * posts it under the args' request key and dismisses. A missing second button is simply hidden.
 */
package com.pelbenia.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.pelbenia.common.R

/**
 * Title, message and one or two buttons; a press posts the button's event to the caller (see
 * [PelbeNiaGenericDialogArgs]) and closes the dialog. The args travel in the fragment arguments,
 * so a recreated dialog still reports to the same key.
 */
class PelbeNiaGenericDialog : DialogFragment() {

    /**
     * Unpacks the arguments on every access and throws if they are missing, for example when the
     * dialog was not built through newInstance.
     */
    private val args: PelbeNiaGenericDialogArgs
        get() = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), EXTRA_ARGS, PelbeNiaGenericDialogArgs::class.java)
        )

    override fun getTheme(): Int = R.style.PelbeNiaGenericDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pelbenia_generic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy unpacks the bundle once for the whole setup.
        val args = args
        view.findViewById<TextView>(R.id.title).setText(args.resTitleId)
        view.findViewById<TextView>(R.id.description).setText(args.resMessageId)
        setupButton(view.findViewById(R.id.btn_positive), args.firstButton)
        setupButton(view.findViewById(R.id.btn_negative), args.secondButton)
    }

    private fun setupButton(button: Button, data: PelbeNiaGenericDialogArgs.ButtonData?) {
        // Visibility is set before the early return, so a null ButtonData (secondButton defaults
        // to null) leaves that button hidden and gives a one-button dialog.
        button.isVisible = data != null
        data ?: return
        button.setText(data.resTextId)
        button.setOnClickListener {
            val result = bundleOf(EXTRA_RESULT to data.resEventId)
            // Extras are added after the event id, so an extras entry keyed "result" would replace
            // the event id.
            args.extras?.let { result.putAll(it) }
            // The result is posted before dismiss, so the listener registered for requestKey
            // receives it as the dialog closes.
            setFragmentResult(args.requestKey, result)
            dismiss()
        }
    }

    fun show(manager: FragmentManager) = show(manager, TAG)

    companion object {
        // Public so callers can read the event id back out of the result bundle.
        const val EXTRA_RESULT = "result"
        private const val EXTRA_ARGS = "args"
        private const val TAG = "PelbeNiaGenericDialog"

        fun newInstance(args: PelbeNiaGenericDialogArgs) = PelbeNiaGenericDialog().apply {
            arguments = bundleOf(EXTRA_ARGS to args)
        }
    }
}
