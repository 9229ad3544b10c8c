/*
 * Shows a screen with two actions, contact support and try another method, and a loading overlay.
 * Button clicks and external SDK results go to the view model as events. The fragment redraws from
 * the state's loading flag and carries out effects the view model emits: finishing the activity
 * with a result, navigating to pending verification, or launching the Garsavex SDK. The SDK's
 * result comes back through the launcher and is fed to the view model as another event.
 */
package com.pelbenia.kyc.ui.features.fullssninvalid

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.kyc.databinding.FragmentFullSsnInvalidBinding
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.Effect
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.Event
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.State
import com.pelbenia.kyc.utils.GarsavexResultContract
import kotlinx.parcelize.Parcelize
import org.kodein.di.DKodein

class FullSsnInvalidFragment :
    PelbeNiaDIFragment<State, Event, Effect, FullSsnInvalidViewModel>() {

    private lateinit var binding: FragmentFullSsnInvalidBinding

    override val viewModel: FullSsnInvalidViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * activity-result registration requires; a null result is dropped, so the view model only sees
     * non-null results.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) { garsavexResult ->
        garsavexResult?.let { result ->
            viewModel.setEvent(Event.GarsavexResultReceived(result))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_full_ssn_invalid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is a lateinit assigned here, so render and handleEffect must not touch it before
        // onViewCreated or the access throws.
        binding = FragmentFullSsnInvalidBinding.bind(view)

        with(binding) {
            btnContactSupport.underline()

            btnContactSupport.setOnClickListener {
                viewModel.setEvent(Event.ContactSupport)
            }

            btnTryAnotherMethod.setOnClickListener {
                viewModel.setEvent(Event.TryAnotherMethodClicked)
            }
        }

        setOnSystemBackPressedCallback {
            // no custom back button press behaviour
        }
    }


    override fun render(state: State) {
        // Only the loading flag drives the view; true shows the included loading overlay and false
        // hides it.
        state.onChanged(state::fullScreenLoadingIndicator) {
            binding.viewLoading.root.isVisible = it
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.Dismiss -> {
                // If the fragment is no longer attached, activity is null and the effect is
                // ignored; the result is set before finish so the caller receives it.
                activity?.let {
                    it.setResult(effect.result, effect.intent)
                    it.finish()
                }
            }

            is Effect.GoToPendingVerification -> {
                // The session URL from the effect is passed on as the pending verification
                // screen's navigation argument.
                findNavController().navigate(
                    FullSsnInvalidFragmentDirections.actionPendingVerification(
                        garsavexSessionUrl = effect.garsavexSessionUrl
                    )
                )
            }

            is Effect.OpenGarsavexSdk -> {
                garsavexSdkLauncher.launch(effect.sessionUrl)
            }
        }
    }

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): FullSsnInvalidViewModelFactory {
        return FullSsnInvalidViewModelFactory(fragment, injector)
    }

    /**
     * Parcelable so a result can travel in a Bundle or Intent; RetryRequested carries the
     * validated personal info and residential address data.
     */
    sealed interface Result : Parcelable {
        @Parcelize
        data class RetryRequested(
            val personalInfoScreenData: ValidatedPersonalInfoScreenData,
            val residentialAddressScreenData: ValidatedResidentialAddressScreenData
        ) : Result
    }

    companion object {
        const val REQUEST_KEY = "request_key_full_ssn_invalid"
        const val EXTRA_RESULT = "extra_result"
    }
}
