/*
 * Screen for entering a six-character code: every edit in the code field becomes an event for the
 * view model, and the view model answers through State (error and loading display) and Effect
 * (navigation, result delivery, success sheet). Toolbar back and system back both send the same
 * BackClicked event, so the view model alone decides what back does. The binding and
 * successBottomSheet are lateinit fields set in onViewCreated, so render and handleEffect must not
 * run before that point.
 */
package com.pelbenia.registration.ui.features.verifyauthapp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.pelbenia.registration.databinding.FragmentVerifyAuthenticatorBinding
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Effect
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Effect.Back
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Effect.BackupCodes
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Effect.Dismiss
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Effect.HideSuccessBottomSheet
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Effect.ShowSuccessBottomSheet
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Event
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Event.AllDigitsEntered
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Event.BackClicked
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Event.CodeChanged
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.Event.SuccessBottomSheetDismissed
import com.pelbenia.registration.ui.features.verifyauthapp.VerifyAuthenticatorAppContract.State
import org.kodein.di.DKodein
import com.zalmefen.theme.R as PelbeNiaR

class VerifyAuthenticatorAppFragment :
    PelbeNiaDIFragment<State, Event, Effect, VerifyAuthenticatorAppViewModel>() {

    private lateinit var binding: FragmentVerifyAuthenticatorBinding
    private lateinit var  successBottomSheet: SuccessBottomSheet

    override val viewModel: VerifyAuthenticatorAppViewModel by viewModels()

    /**
     * Only inflates the layout; the binding is attached later in onViewCreated from the returned
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_verify_authenticator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVerifyAuthenticatorBinding.bind(view)
        // One sheet is created per view creation and shared by the Show and Hide effects, so both
        // act on the same instance.
        successBottomSheet = SuccessBottomSheet.newInstance(getString(PelbeNiaR.string.Alerts_phraseConfirmed))
        binding.toolbar.setBackButtonClickListener {
            viewModel.setEvent(BackClicked)
        }
        binding.viewEnterCode.showKeyboard()
        binding.viewEnterCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sent on every edit, deletions included, so the view model always holds the
                // field's whole current text.
                viewModel.setEvent(CodeChanged(s.textOrEmpty()))
                // Submit automatically once the full 6-digit code is in
                if (s.textOrEmpty().length == 6) {
                    // CodeChanged is sent before AllDigitsEntered, so the view model already has
                    // the full code when asked to submit. Example: with "12345" typed, adding "6"
                    // sends CodeChanged("123456") and then AllDigitsEntered. The length must be
                    // exactly 6, so deleting one character and typing it again submits a second
                    // time.
                    binding.viewEnterCode.hideKeyboard()
                    viewModel.setEvent(AllDigitsEntered)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setOnSystemBackPressedCallback { viewModel.setEvent(BackClicked) }
    }

    /**
     * Hands the base class a factory built from this fragment and the injector.
     */
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        VerifyAuthenticatorAppViewModelFactory(fragment, injector)

    override fun render(state: State) {
        // Both views follow the current State fields directly, without reference to the previous
        // state.
        binding.viewEnterCode.setErrorState(state.codeErrorVisible)
        binding.loadingView.root.isVisible = state.loadingVisible
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Back -> findNavController().popBackStack()
            is BackupCodes -> {
                // The result is posted under this key before navigating, so a listener registered
                // for the key receives effect.result.
                setFragmentResult("req_key_auth_completed", effect.result)
                findNavController().navigate(VerifyAuthenticatorAppFragmentDirections.actionBackupCodes())
            }
            is Dismiss -> {
                // Ends the whole host activity with the view model's result code instead of
                // popping only this screen.
                val activity = requireActivity()
                activity.setResult(effect.resultCode)
                activity.finish()
            }
            is ShowSuccessBottomSheet -> successBottomSheet.show(parentFragmentManager)
            is HideSuccessBottomSheet -> {
                // The event follows the dismissal so the view model learns the sheet is already
                // gone.
                successBottomSheet.dismiss()
                viewModel.setEvent(SuccessBottomSheetDismissed)
            }
        }
    }
}
