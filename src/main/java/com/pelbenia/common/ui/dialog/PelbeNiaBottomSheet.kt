package com.pelbenia.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose content is one view binding; subclasses build the binding and fill it in
 * [setupBottomSheet], and pick their look by overriding getTheme.
 */
abstract class PelbeNiaBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Valid from onCreateView until onDestroyView, so the sheet holds no views once they are gone.
     */
    protected val binding: VB get() = requireNotNull(_binding)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): VB

    abstract fun setupBottomSheet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    /**
     * Posts [result] under "result" to the listener of [requestKey], then closes the sheet.
     */
    protected fun dismissWithResult(requestKey: String, result: String) {
        setFragmentResult(requestKey, bundleOf(EXTRA_RESULT to result))
        dismiss()
    }

    companion object {
        const val EXTRA_RESULT = "result"
    }
}
