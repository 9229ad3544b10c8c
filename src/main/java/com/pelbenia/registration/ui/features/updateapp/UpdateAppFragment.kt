/*
 * Shows the update-app screen. Button clicks become events for the view model, which is built by
 * the factory from createViewModelFactory. The view model sends back state, which render turns
 * into dismiss-button visibility and a subtitle. It also sends effects, which handleEffect turns
 * into finishing the activity, navigating to email verification, or opening the store page. System
 * back is swallowed, so leaving the screen depends on those effects.
 */
package com.pelbenia.registration.ui.features.updateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalmefen.theme.R
import com.pelbenia.common.domain.OpenGooglePlayUseCase
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.registration.databinding.FragmentUpdateAppBinding
import org.kodein.di.DKodein

class UpdateAppFragment  : PelbeNiaDIFragment<UpdateAppContract.State, UpdateAppContract.Event, UpdateAppContract.Effect, UpdateAppViewModel>() {

    private lateinit var binding: FragmentUpdateAppBinding
    override val viewModel: UpdateAppViewModel by viewModels()

    private val openGooglePlayUseCase = OpenGooglePlayUseCase()

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): UpdateAppViewModelFactory = UpdateAppViewModelFactory(fragment, injector)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.pelbenia.registration.R.layout.fragment_update_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is created here, and render reads it. If render ran before this assignment,
        // reading the lateinit binding would throw.
        binding = FragmentUpdateAppBinding.bind(view)

        binding.btnUpdateApp.setOnClickListener {
            viewModel.setEvent(UpdateAppContract.Event.OnUpdateClicked)
        }

        binding.toolbar.setDismissButtonClickListener {
            viewModel.setEvent(UpdateAppContract.Event.OnDismissClicked)
        }

        // The empty callback consumes every back press, even when the update is optional and the
        // dismiss button is visible.
        setOnSystemBackPressedCallback {
            // back button is intercepted to not have the ability to back out
        }
    }

    override fun render(state: UpdateAppContract.State) {
        // A forced update hides dismiss. For example, isForceUpdate true calls
        // setShowDismissButton(false), so the toolbar shows no dismiss control.
        binding.toolbar.setShowDismissButton(!state.isForceUpdate)

        // LOGIN, SIGN_IN and CREATE_ACCOUNT share the home subtitle. Only EXCHANGE gets the
        // section-disabled text.
        binding.tvSubtitle.text = when (state.appUpdateFlow) {
            UpdateAppFlow.EXCHANGE -> getString(R.string.Account_UpdateApp_Subtitle_SectionDisabled)
            else -> getString(R.string.Account_UpdateApp_Subtitle_Home)
        }
    }

    override fun handleEffect(effect: UpdateAppContract.Effect) {
        when (effect) {
            is UpdateAppContract.Effect.Dismiss -> {
                // When the fragment has no activity, the dismiss effect is dropped and nothing
                // finishes.
                activity?.run {
                    // setResult runs before finish so the calling activity receives the code. A
                    // null resultCode leaves the result unset.
                    effect.resultCode?.also { result -> setResult(result) }
                    finish()
                }
            }
            is UpdateAppContract.Effect.GoToVerifyEmail -> findNavController().navigate(UpdateAppFragmentDirections.actionVerifyEmail(effect.emailToVerify))
            // The use case needs the host activity, so no store page opens while the fragment is
            // detached.
            UpdateAppContract.Effect.OpenGooglePlay -> activity?.let { openGooglePlayUseCase(it) }
        }
    }
}
