/*
 * Screen where the user types a six-digit two-factor code, received either by e-mail or from an
 * authenticator app. User actions are sent to the view model as Events. render redraws only the
 * parts of State that changed since the previous state. handleEffect carries out one-off Effects:
 * navigation, returning a result and showing or hiding the success sheet. binding and
 * successBottomSheet are set in onViewCreated, so render and handleEffect must not run before it.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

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
import com.pelbenia.common.utils.popBackStackOrFinish
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.common.utils.underline
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentConfirmTwoFactorActionBinding
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionContract.Event
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

class ConfirmTwoFactorActionFragment :
    PelbeNiaDIFragment<
            ConfirmTwoFactorActionContract.State,
            ConfirmTwoFactorActionContract.Event,
            ConfirmTwoFactorActionContract.Effect,
            ConfirmTwoFactorActionViewModel
            >() {

    override val viewModel: ConfirmTwoFactorActionViewModel by viewModels()

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): ConfirmTwoFactorActionViewModelFactory =
        ConfirmTwoFactorActionViewModelFactory(fragment, injector)

    // lateinit, so reading it before onViewCreated throws UninitializedPropertyAccessException.
    private lateinit var binding: FragmentConfirmTwoFactorActionBinding
    private lateinit var successBottomSheet: SuccessBottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_confirm_two_factor_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentConfirmTwoFactorActionBinding.bind(view)

        // One sheet instance is built per view, so the Show and Hide effects act on the same
        // object.
        successBottomSheet = SuccessBottomSheet.newInstance(getString(themeR.string.Alerts_phraseConfirmed))

        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }

        binding.btnResendEmail.underline()
        binding.btnResendEmail.setOnClickListener { viewModel.setEvent(Event.ResendEmailClicked) }

        binding.btnCantAccessAuthApp.underline()
        binding.btnCantAccessAuthApp.setOnClickListener { viewModel.setEvent(Event.NoAccessToTotpClicked) }
        // The keyboard opens at once so the user can start typing the code without tapping the
        // field.
        binding.viewEnterCode.showKeyboard()

        binding.viewEnterCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit, deletions included, is reported first. On reaching six characters
                // the completion event follows. For example, typing the sixth digit sends
                // CodeChanged("123456") and then AllDigitsEntered. A paste that leaves seven
                // characters sends only CodeChanged.
                viewModel.setEvent(Event.CodeChanged(s.textOrEmpty()))

                if (s.textOrEmpty().length == 6) {
                    binding.viewEnterCode.hideKeyboard()
                    viewModel.setEvent(Event.AllDigitsEntered)
                }
            }
        })

        // System back uses the same event as the toolbar arrow, so the view model handles both the
        // same way.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(Event.BackClicked)
        }
    }

    // Each block runs only when its field differs from previousState. With no previous state,
    // previousState?.x is null, so a block runs unless the new value is itself null.
    override fun render(state: ConfirmTwoFactorActionContract.State) {
        with(state) {
            if (authType != previousState?.authType) {
                // toolbar title type: 0 for e-mail, 2 otherwise
                binding.toolbar.setTitleType(if (authType == TwoFactorAuthType.EMAIL) 0 else 2)
                // Only one of the two groups can be visible. Any other auth type hides both.
                binding.groupTotp.visibility = (if (authType == TwoFactorAuthType.AUTHENTICATOR) View.VISIBLE else View.GONE)
                binding.groupEmail.visibility = (if (authType == TwoFactorAuthType.EMAIL) View.VISIBLE else View.GONE)
            }

            if (loadingVisible != previousState?.loadingVisible) {
                binding.loadingView.root.visibility = if (loadingVisible) View.VISIBLE else View.GONE
            }

            if (codeErrorVisible != previousState?.codeErrorVisible) {
                // The error is shown both on the code field and as a separate message, and both
                // are cleared together.
                binding.viewEnterCode.setErrorState(this.codeErrorVisible)
                binding.tvCodeError.visibility = if (this.codeErrorVisible) View.VISIBLE else View.GONE
            }

            if (email != previousState?.email) {
                // The e-mail is inserted as a format argument into the subtitle string resource.
                binding.tvEmailSubtitle.text = getString(themeR.string.AccountCreation_EnterCode_android, email)
            }
        }
    }

    override fun handleEffect(effect: ConfirmTwoFactorActionContract.Effect) {
        when (effect) {
            is ConfirmTwoFactorActionContract.Effect.Back -> {
                findNavController().popBackStackOrFinish(requireActivity())
            }

            is ConfirmTwoFactorActionContract.Effect.BackToEntryPoint -> {
                val navController = findNavController()
                // When the nav graph's start destination is the two-factor verification graph, the
                // activity is finished instead of navigating. SetResult makes the same check.
                if (navController.graph.startDestinationId == R.id.navGraphTwoFactorVerification)
                    activity?.finish()
                else
                    navController.navigate(ConfirmTwoFactorActionFragmentDirections.actionBackToEntryPoint())
            }

            is ConfirmTwoFactorActionContract.Effect.AccountLocked -> {
                findNavController().navigate(ConfirmTwoFactorActionFragmentDirections.actionAccountDisabled())
            }

            is ConfirmTwoFactorActionContract.Effect.SetResult -> {
                // In that case the result goes to the activity: requestKey becomes the result code
                // and bundle becomes the Intent extras. Otherwise it is posted as a fragment
                // result under requestKey's string form, so a key of 5 is delivered under "5".
                if (findNavController().graph.startDestinationId == R.id.navGraphTwoFactorVerification) {
                    requireActivity().setResult(effect.requestKey, Intent().apply { putExtras(effect.bundle) })
                } else {
                    setFragmentResult(effect.requestKey.toString(), effect.bundle)
                }
            }

            is ConfirmTwoFactorActionContract.Effect.EnterBackupCode -> {
                // The handler from the effect is passed to the backup-code destination as its
                // navigation argument.
                findNavController().navigate(
                    ConfirmTwoFactorActionFragmentDirections.actionTotpBackupCode(effect.handler)
                )
            }

            is ConfirmTwoFactorActionContract.Effect.ShowSuccessBottomSheet -> {
                successBottomSheet.show(parentFragmentManager)
            }

            is ConfirmTwoFactorActionContract.Effect.HideSuccessBottomSheet -> {
                // The sheet is dismissed before the view model is told, so whatever the view model
                // does next happens after the sheet is gone.
                successBottomSheet.dismiss()
                viewModel.setEvent(ConfirmTwoFactorActionContract.Event.SuccessBottomSheetDismissed)
            }
        }
    }
}
