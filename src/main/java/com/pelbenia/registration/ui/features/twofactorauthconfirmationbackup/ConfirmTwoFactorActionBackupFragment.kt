/*
 * Screen where the user types a six-digit backup code to confirm a two-factor action. Each edit in
 * the code field goes to the view model as an event. The view model answers with state, which
 * render applies, and with effects, which handleEffect turns into navigation, results and the
 * success bottom sheet. Results go to the activity when the nav graph starts at
 * navGraphTwoFactorVerification, and to a fragment result otherwise. binding and
 * successBottomSheet are lateinit and set in onViewCreated, so using them before that call throws.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.SuccessBottomSheet
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentConfirmTwoFactorActionBackupBinding
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionFragmentDirections
import org.kodein.di.DKodein

class ConfirmTwoFactorActionBackupFragment :
    PelbeNiaDIFragment<ConfirmTwoFactorActionBackupContract.State, ConfirmTwoFactorActionBackupContract.Event, ConfirmTwoFactorActionBackupContract.Effect, ConfirmTwoFactorActionBackupViewModel>() {

    /**
     * Bound to the view returned by onCreateView rather than used to inflate it, because
     * onCreateView inflates the layout directly.
     */
    private lateinit var binding: FragmentConfirmTwoFactorActionBackupBinding
    /**
     * Created once per view so the Show and Hide effects act on the same sheet instance.
     */
    private lateinit var successBottomSheet: SuccessBottomSheet

    override val viewModel: ConfirmTwoFactorActionBackupViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_confirm_two_factor_action_backup,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentConfirmTwoFactorActionBackupBinding.bind(view)

        // Init success bottom sheet
        successBottomSheet = SuccessBottomSheet.newInstance(
            getString(com.zalmefen.theme.R.string.Alerts_phraseConfirmed)
        )

        // Toolbar
        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(ConfirmTwoFactorActionBackupContract.Event.BackClicked) }

        // Enter code
        binding.viewEnterCode.apply {
            // Opens the keyboard as soon as the view exists so the user can start typing the code
            // at once.
            showKeyboard()
        }

        binding.viewEnterCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, deletions included, is reported, so the view model always holds the
                // field's current text.
                viewModel.setEvent(ConfirmTwoFactorActionBackupContract.Event.CodeChanged(s.textOrEmpty()))

                // Only an exact length of six submits. When the sixth digit is typed, CodeChanged
                // carries the full code before AllDigitsEntered, so the view model already has the
                // complete code when asked to verify it.
                if (s.textOrEmpty().length == 6) {
                    binding.viewEnterCode.hideKeyboard()
                    viewModel.setEvent(ConfirmTwoFactorActionBackupContract.Event.AllDigitsEntered)
                }
            }
        })

        // System back sends the same event as the toolbar button, so both paths lead to whichever
        // effect the view model emits.
        setOnSystemBackPressedCallback { viewModel.setEvent(ConfirmTwoFactorActionBackupContract.Event.BackClicked) }
    }

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ) = ConfirmTwoFactorActionBackupViewModelFactory(fragment, injector)

    override fun render(state: ConfirmTwoFactorActionBackupContract.State) {
        // Comparing with previousState skips view updates that are not needed. On the first render
        // previousState is null, so true or false never equals null and the visibility is always
        // applied.
        if (state.loadingVisible != previousState?.loadingVisible) {
            binding.loadingView.root.visibility = if (state.loadingVisible) View.VISIBLE else View.GONE
        }

        if (state.codeErrorVisible != previousState?.codeErrorVisible) {
            binding.viewEnterCode.setErrorState(showErrorState = state.codeErrorVisible)
        }
    }

    override fun handleEffect(effect: ConfirmTwoFactorActionBackupContract.Effect) {

        when (effect) {
            is ConfirmTwoFactorActionBackupContract.Effect.Back -> findNavController().popBackStack()
            is ConfirmTwoFactorActionBackupContract.Effect.BackToEntryPoint -> {
                val navController = findNavController()
                val graph = navController.graph

                // If the graph itself starts the verification flow, the entry point is outside
                // this graph, so the whole activity is finished instead of navigating within the
                // graph.
                when (graph.startDestinationId == R.id.navGraphTwoFactorVerification) {
                    true -> activity?.finish() // Verification started from graph navGraphTwoFactorVerification
                    false -> navController.navigate(ConfirmTwoFactorActionFragmentDirections.actionBackToEntryPoint())
                }
            }
            is ConfirmTwoFactorActionBackupContract.Effect.SetResult -> {
                // The same start-destination check picks the delivery channel. The Int requestKey
                // is the activity result code in one branch and the fragment result key in the
                // other, where for example 5 becomes "5", so the listener must register that
                // string.
                findNavController().graph.let {
                    when (it.startDestinationId == R.id.navGraphTwoFactorVerification) {
                        true -> {
                            // Verification started from graph navGraphTwoFactorVerification
                            // Set result for activity
                            requireActivity().setResult(
                                effect.requestKey,
                                Intent().apply { putExtras(effect.bundle) }
                            )
                        }
                        false -> {
                            // Verification started from other graphs
                            // Set fragment result
                            setFragmentResult(effect.requestKey.toString(), effect.bundle)
                        }
                    }
                }
            }
            is ConfirmTwoFactorActionBackupContract.Effect.AccountLocked -> findNavController().navigate(
                ConfirmTwoFactorActionBackupFragmentDirections.actionAccountDisabled()
            )
            is ConfirmTwoFactorActionBackupContract.Effect.Dismiss -> requireActivity().run {
                // Sets the result code with no data Intent before finishing, so the caller sees
                // only the code.
                setResult(effect.resultCode)
                finish()
            }
            is ConfirmTwoFactorActionBackupContract.Effect.ShowSuccessBottomSheet -> successBottomSheet.show(parentFragmentManager)
            is ConfirmTwoFactorActionBackupContract.Effect.HideSuccessBottomSheet -> {
                // The view model is told only after the sheet is dismissed, so whatever it does
                // next happens once the sheet is gone.
                successBottomSheet.dismiss()
                viewModel.setEvent(ConfirmTwoFactorActionBackupContract.Event.SuccessBottomSheetDismissed)
            }
        }
    }
}
