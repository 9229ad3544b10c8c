/*
 * Shows a list of backup codes and turns each button tap, system back press and
 * confirmation-dialog answer into an event for BackupCodesViewModel. The view model replies with
 * state, which render draws by changing only what differs from the previous state, and with
 * effects, which handleEffect turns into navigation, a dialog or closing the activity. The buttons
 * shown depend on whether the screen was opened from the two-factor setup screen.
 */
package com.pelbenia.registration.ui.features.backupcodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialog
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentBackupCodesBinding
import org.kodein.di.DKodein

class BackupCodesFragment : PelbeNiaDIFragment<BackupCodesContract.State, BackupCodesContract.Event, BackupCodesContract.Effect, BackupCodesViewModel>() {

    private lateinit var binding: FragmentBackupCodesBinding

    override val viewModel: BackupCodesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_backup_codes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBackupCodesBinding.bind(view)

        // True only when the screen came straight from the two-factor setup screen; this choice
        // sets which buttons are shown below.
        val isSetup2FARequested = previousScreen() == R.id.fragmentSetupTwoFactorAuthentication

        binding.toolbar.setBackButtonClickListener {
            viewModel.setEvent(BackupCodesContract.Event.BackClicked)
        }

        binding.toolbar.setDismissButtonClickListener {
            viewModel.setEvent(BackupCodesContract.Event.DismissClicked)
        }

        binding.btnGetNewCodes.underline()
        binding.btnGetNewCodes.setOnClickListener {
            viewModel.setEvent(BackupCodesContract.Event.GetNewCodesClicked)
        }

        binding.btnContinue.underline()
        binding.btnContinue.setOnClickListener {
            viewModel.setEvent(BackupCodesContract.Event.ContinueClicked)
        }

        binding.btnDownload.setOnClickListener {
            viewModel.setEvent(BackupCodesContract.Event.DownloadClicked)
        }

        // From setup, the back button is shown and Continue and Dismiss are hidden; from anywhere
        // else it is the reverse.
        binding.btnContinue.isVisible = !isSetup2FARequested
        binding.toolbar.setShowBackButton(isSetup2FARequested)
        binding.toolbar.setShowDismissButton(!isSetup2FARequested)

        // Only the OK result sends an event; any other result, or none, is ignored.
        setFragmentResultListener("req_key_confirm_dialog") { _, bundle ->
            val result = bundle.getString("result")
            if (result == "res_key_confirm_dialog_ok") {
                viewModel.setEvent(BackupCodesContract.Event.OnConfirmationDialogConfirmed)
            }
        }

        // The system back press sends the same event as the toolbar back button, so the view model
        // handles both in one way.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(BackupCodesContract.Event.BackClicked)
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): BackupCodesViewModelFactory =
        BackupCodesViewModelFactory(fragment, injector)

    override fun render(state: BackupCodesContract.State) {
        // With no previous state (the first render), both checks below pass and every view is set.
        val oldState = previousState as? BackupCodesContract.State
        if (oldState == null || state.loadingVisible != oldState.loadingVisible) {
            // Content and loading indicator are shown one at a time, never together.
            binding.content.isVisible = !state.loadingVisible
            binding.loadingIndicator.isVisible = state.loadingVisible
        }

        val oldCodes = oldState?.backupCodes
        // Checks the list of codes for changes but shows backupCodesString, so the text is only
        // redrawn when the codes themselves change.
        if (oldState == null || state.backupCodes != oldCodes) {
            binding.tvCodes.text = state.backupCodesString
        }
    }

    override fun handleEffect(effect: BackupCodesContract.Effect) {
        when (effect) {
            is BackupCodesContract.Effect.Back -> {
                findNavController().popBackStack()
            }

            is BackupCodesContract.Effect.ShowConfirmationDialog -> {
                // Shown on the parent fragment manager, the same one the result listener above
                // uses, so the dialog's answer reaches it.
                val dialog = PelbeNiaGenericDialog.newInstance(effect.args)
                dialog.show(parentFragmentManager)
            }

            is BackupCodesContract.Effect.BackToMainScreen -> {
                findNavController().navigate(BackupCodesFragmentDirections.actionSetupTwoFactor())
            }

            is BackupCodesContract.Effect.Dismiss -> {
                // Dismiss closes the whole activity and returns the result code to the caller
                // instead of going back within this navigation graph.
                val activity = requireActivity()
                activity.setResult(effect.resultCode)
                activity.finish()
            }
        }
    }
}
