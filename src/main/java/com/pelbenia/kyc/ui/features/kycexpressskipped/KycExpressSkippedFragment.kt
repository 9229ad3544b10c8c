/*
 * Shows a two-button screen and forwards each click to the view model as an event. The view model
 * answers with effects that this fragment carries out. The home button finishes the hosting
 * activity with a result. The continue button pops this destination off the navigation back stack.
 * State carries nothing, so rendering is empty, and system back presses are swallowed.
 */
package com.pelbenia.kyc.ui.features.kycexpressskipped

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.kyc.R
import com.pelbenia.kyc.databinding.FragmentKycExpressSkippedBinding
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.Effect
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.Event
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.State
import org.kodein.di.DKodein

class KycExpressSkippedFragment :
    PelbeNiaDIFragment<State, Event, Effect, KycExpressSkippedViewModel>() {

    private lateinit var binding: FragmentKycExpressSkippedBinding
    override val viewModel by viewModels<KycExpressSkippedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_kyc_express_skipped, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding wraps the view that onCreateView already inflated, so it is valid only from
        // here on, and the click listeners below must be set after this assignment.
        binding = FragmentKycExpressSkippedBinding.bind(view)

        binding.btnGoToHome.setOnClickListener {
            viewModel.setEvent(Event.GoToHomepageClicked)
        }
        binding.btnContinueExpressKyc.setOnClickListener {
            viewModel.setEvent(Event.ContinueWithExpressClicked)
        }

        // consume system back presses without navigating
        setOnSystemBackPressedCallback { }
    }

    /**
     * State is a single object without fields, so there is nothing to draw.
     */
    override fun render(state: State) {}
    override fun handleEffect(effect: Effect) {
        if (effect is Effect.GoBack) {
            // This removes only the current navigation entry, and the activity stays open.
            findNavController().popBackStack()
        } else if (effect is Effect.Dismiss) {
            // The activity is null-checked because the fragment may already be detached. The
            // result is set before finish so that the caller receives it.
            activity?.setResult(effect.result, effect.intent)
            activity?.finish()
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        KycExpressSkippedViewModelFactory(fragment, injector)
}
