/*
 * Shows the authenticator app setup screen. It sends clicks to the view model as Events, redraws
 * from each State, and turns Effects into navigation or closing the host activity. The binding is
 * set in onViewCreated and used by render and the listeners, so render must not run before that.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentSetupAuthenticatorAppBinding
import com.pelbenia.registration.ui.features.setupauthapp.SetupAuthenticatorAppContract.Effect
import com.pelbenia.registration.ui.features.setupauthapp.SetupAuthenticatorAppContract.Event

import org.kodein.di.DKodein

class SetupAuthenticatorAppFragment : PelbeNiaDIFragment<SetupAuthenticatorAppContract.State, Event, Effect, SetupAuthenticatorAppViewModel>() {

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSetupAuthenticatorAppBinding

    override val viewModel: SetupAuthenticatorAppViewModel by viewModels()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_setup_authenticator_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView instead of inflating a second copy.
        binding = FragmentSetupAuthenticatorAppBinding.bind(view)

        binding.toolbar.setDismissButtonClickListener {
            viewModel.setEvent(Event.DismissClicked)
        }
        binding.btnImportWithLink.underline()
        binding.btnImportWithLink.setOnClickListener {
            viewModel.setEvent(Event.ImportWithLinkClicked)
        }
        binding.tvFallbackCode.setOnClickListener {
            viewModel.setEvent(Event.CopyCodeClicked)
        }
        binding.btnContinue.setOnClickListener {
            viewModel.setEvent(Event.ContinueClicked)
        }

        // The callback body is empty, so a system back press does nothing on this screen.
        setOnSystemBackPressedCallback {
            // ignore
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        SetupAuthenticatorAppViewModelFactory(fragment, injector)

    override fun render(state: SetupAuthenticatorAppContract.State) = with(binding) {
        // Content and loading view are driven by the same flag with opposite values, so exactly
        // one of them is visible.
        content.isVisible = !state.loadingVisible
        loadingView.isVisible = state.loadingVisible

        tvFallbackCode.text = state.code
        // A null qrCode clears the image view instead of keeping the previous bitmap.
        ivQrCode.setImageBitmap(state.qrCode)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.VerifyAuthApp -> with(findNavController()) {
                // Uses the generated Safe Args directions, so the action id must exist in this
                // fragment's navigation graph.
                navigate(SetupAuthenticatorAppFragmentDirections.actionVerifyAuthApp())
            }
            is Effect.Dismiss -> with(requireActivity()) {
                // The result is set before finish so the activity's caller receives it.
                setResult(effect.resultCode)
                finish()
            }
        }
    }
}
