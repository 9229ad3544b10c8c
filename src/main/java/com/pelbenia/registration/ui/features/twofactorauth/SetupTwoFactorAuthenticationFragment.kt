/*
 * Drives the two-factor authentication setup screen as a thin view layer over
 * SetupTwoFactorAuthenticationViewModel. Each click, each system back press and each accepted
 * fragment result is turned into a Contract Event and passed to setEvent. The view model answers
 * in two ways: State, which render applies to the bound views, and Effect, which handleEffect
 * turns into navigation, a dialog or finishing the activity. The binding is assigned in
 * onViewCreated, so render and every listener rely on that having run first. Results from other
 * screens and dialogs arrive under fixed string request keys, which must match the keys those
 * senders use.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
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
import com.pelbenia.common.utils.popBackStackOrFinish
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentSetupTwoFactorAuthenticationBinding
import com.pelbenia.registration.ui.features.twofactorsettings.TwoFactorSettingsViewModel
import org.kodein.di.DKodein

class SetupTwoFactorAuthenticationFragment :
    PelbeNiaDIFragment<SetupTwoFactorAuthenticationContract.State, SetupTwoFactorAuthenticationContract.Event, SetupTwoFactorAuthenticationContract.Effect, SetupTwoFactorAuthenticationViewModel>() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes while the
     * fragment instance is kept.
     */
    override val viewModel: SetupTwoFactorAuthenticationViewModel by viewModels()

    /**
     * Accessing this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSetupTwoFactorAuthenticationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned view itself.
        return inflater.inflate(
            R.layout.fragment_setup_two_factor_authentication,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that onCreateView already inflated rather than inflating a second copy.
        binding = FragmentSetupTwoFactorAuthenticationBinding.bind(view)

        binding.toolbar.setBackButtonClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.BackClicked)
        }

        binding.toolbar.setDismissButtonClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.DismissClicked)
        }

        binding.btnBackupCodes.setOnClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.BackupCodesClicked)
        }

        binding.btnDisable.setOnClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.DisableTwoFactorClicked)
        }

        binding.btnSettings.setOnClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.SettingsClicked)
        }

        binding.layoutEmail.setOnClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.EmailClicked)
        }

        binding.tvAuthApp.setOnClickListener {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.AuthAppClicked)
        }

        // Only the success value with a non-null "extra_data" bundle produces an event. Any other
        // result string, or a missing bundle, is silently ignored.
        setFragmentResultListener("req_key_swap_auth") { _, args ->
            val authKey = args.getString("extra_result")
            val data = args.getBundle("extra_data")
            when (authKey) {
                "res_key_swap_auth_success" -> {
                    if (data != null) {
                        // Posting to the root view moves the setEvent call to a later main-thread
                        // pass instead of running it inside the result callback. Every listener
                        // below does the same.
                        binding.root.post {
                            viewModel.setEvent(
                                SetupTwoFactorAuthenticationContract.Event.OnUserAuthenticationSucceed(
                                    data
                                )
                            )
                        }
                    }
                }
            }
        }

        // If "ext_res_key_auth_completed" is absent, let is skipped and nothing is sent.
        setFragmentResultListener("req_key_auth_completed") { _, data ->
            data.getString("ext_res_key_auth_completed")?.let { method ->
                binding.root.post {
                    viewModel.setEvent(
                        SetupTwoFactorAuthenticationContract.Event.OnSetupCompleted(
                            method
                        )
                    )
                }
            }
        }

        // The whole bundle is forwarded, "result" entry included, so the view model can read any
        // further details it carries.
        setFragmentResultListener("change_method_request_key") { _, data ->
            val result = data.getString("result")
            if (result == "change_method_result_key_ok") {
                binding.root.post {
                    viewModel.setEvent(
                        SetupTwoFactorAuthenticationContract.Event.OnChangeMethodDialogConfirmed(
                            data
                        )
                    )
                }
            }
        }

        // Any "result" value other than the OK key, null included, matches no branch and is
        // dropped.
        setFragmentResultListener("disable_method_request_key") { _, data ->
            when (data.getString("result")) {
                "disable_method_result_key_ok" -> {
                    binding.root.post {
                        viewModel.setEvent(
                            SetupTwoFactorAuthenticationContract.Event.OnDisableMethodDialogConfirmed(
                                data
                            )
                        )
                    }
                }
            }
        }

        // The typed getParcelable overload exists only from API 33. Older devices use the
        // deprecated untyped call with a safe cast, so a value of another type becomes null and
        // sends no event.
        setFragmentResultListener("req_key_settings") { _, args ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("extra_result", TwoFactorSettingsViewModel.Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("extra_result") as? TwoFactorSettingsViewModel.Result
            }
            // Only SettingsModified triggers a refresh; any other Result, or no result, is
            // ignored.
            if (result == TwoFactorSettingsViewModel.Result.SettingsModified) {
                binding.root.post {
                    viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.SettingsScreenModified)
                }
            }
        }

        // System back sends the same event as the toolbar back button, so the view model decides
        // both outcomes identically.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(SetupTwoFactorAuthenticationContract.Event.BackClicked)
        }
    }

    /**
     * The factory receives this fragment and the injector so it can build the view model with its
     * dependencies.
     */
    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): SetupTwoFactorAuthenticationViewModelFactory {
        return SetupTwoFactorAuthenticationViewModelFactory(fragment, injector)
    }

    /**
     * Each block updates its views only when the value it reads differs from the previous state.
     * On the first render previousState is null, so every block runs. Example: if only
     * loadingVisible goes from true to false, just content and loadingIndicator are touched.
     */
    override fun render(state: SetupTwoFactorAuthenticationContract.State) {
        val previousState = previousState

        if (previousState == null || state.subtitle != previousState.subtitle) {
            val subtitle = state.subtitle
            // A null subtitle clears the text; otherwise the value is resolved as a string
            // resource id.
            binding.tvSubtitle.text = if (subtitle == null) {
                ""
            } else {
                getString(subtitle)
            }
        }

        if (previousState == null || state.loadingVisible != previousState.loadingVisible) {
            // Content and loading indicator are always set opposite to each other, so exactly one
            // is visible.
            binding.content.isVisible = !state.loadingVisible
            binding.loadingIndicator.isVisible = state.loadingVisible
        }

        if (previousState == null || state.emailAuthEnabled != previousState.emailAuthEnabled) {
            // Activated state only reflects whether email is enabled. The click listener stays
            // active, so taps still reach the view model.
            binding.layoutEmail.isActivated = state.emailAuthEnabled
        }

        if (previousState == null || state.authenticatorAppAuthEnabled != previousState.authenticatorAppAuthEnabled) {
            binding.tvAuthApp.isActivated = state.authenticatorAppAuthEnabled
        }

        // Each button is shown or hidden together with its separator, so no divider is left behind
        // when a button is hidden.
        if (previousState == null || state.isDisableButtonVisible() != previousState.isDisableButtonVisible()) {
            binding.btnDisable.isVisible = state.isDisableButtonVisible()
            binding.separator6.isVisible = state.isDisableButtonVisible()
        }

        if (previousState == null || state.isSettingsButtonVisible() != previousState.isSettingsButtonVisible()) {
            binding.btnSettings.isVisible = state.isSettingsButtonVisible()
            binding.separator5.isVisible = state.isSettingsButtonVisible()
        }

        if (previousState == null || state.isBackupCodesButtonVisible() != previousState.isBackupCodesButtonVisible()) {
            binding.btnBackupCodes.isVisible = state.isBackupCodesButtonVisible()
            binding.separator4.isVisible = state.isBackupCodesButtonVisible()
        }

        // Compared by value, so an unchanged address is not rewritten.
        if (previousState == null || state.getEmailAddress() != previousState.getEmailAddress()) {
            binding.tvEmail.text = state.getEmailAddress()
        }
    }

    override fun handleEffect(effect: SetupTwoFactorAuthenticationContract.Effect) {
        when (effect) {
            SetupTwoFactorAuthenticationContract.Effect.Back -> {
                findNavController().popBackStackOrFinish(requireActivity())
            }
            SetupTwoFactorAuthenticationContract.Effect.BackupCodes -> {
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionBackupCodes()
                )
            }
            is SetupTwoFactorAuthenticationContract.Effect.TwoFactorSettings -> {
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionSettings(
                        effect.response
                    )
                )
            }
            SetupTwoFactorAuthenticationContract.Effect.SetupEmailAuthentication -> {
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionSetupEmailAuth()
                )
            }
            SetupTwoFactorAuthenticationContract.Effect.SetupTotpAuthentication -> {
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionSetupAuthApp()
                )
            }
            SetupTwoFactorAuthenticationContract.Effect.ChangeToTotpAuthentication -> {
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionChangeToTotpAuth()
                )
            }
            // The disable screen opens without arguments; its confirmation returns through
            // "disable_method_request_key" only if it sets that result.
            SetupTwoFactorAuthenticationContract.Effect.DisableAuthentication -> {
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionDisableAuth()
                )
            }
            is SetupTwoFactorAuthenticationContract.Effect.Dismiss -> {
                // Dismiss ends the whole hosting activity, not just this fragment, after handing
                // effect.resultCode to the caller as the activity result.
                requireActivity().apply {
                    setResult(effect.resultCode)
                    finish()
                }
            }
            is SetupTwoFactorAuthenticationContract.Effect.RequestUserAuthentication -> {
                // The bundle from the effect is passed on unchanged as the user authentication
                // screen's argument.
                findNavController().navigate(
                    SetupTwoFactorAuthenticationFragmentDirections.actionUserAuthentication(
                        effect.bundle
                    )
                )
            }
            is SetupTwoFactorAuthenticationContract.Effect.ShowGenericDialog -> {
                // The dialog is shown on parentFragmentManager, the same manager the result
                // listeners above are registered with. A dialog that sets its result there
                // therefore reaches this fragment.
                PelbeNiaGenericDialog.newInstance(effect.args).show(parentFragmentManager)
            }
        }
    }
}
