/*
 * Hosts the pending verification screen. It inflates and binds its layout, ignores system back,
 * and turns each GoToStatus effect from its view model into navigation to the verification status
 * destination, passing on the success flag and the optional session link. State and Event are
 * single objects, so render does nothing.
 */
package com.pelbenia.kyc.ui.features.pendingverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.kyc.R
import com.pelbenia.kyc.databinding.FragmentPendingVerificationBinding
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationContract.Effect
import org.kodein.di.DKodein

internal class PendingVerificationFragment :
    PelbeNiaDIFragment<PendingVerificationContract.State, PendingVerificationContract.Event, Effect,
            PendingVerificationViewModel>() {

    /**
     * Set in onViewCreated, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPendingVerificationBinding

    override val viewModel: PendingVerificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pending_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated in onCreateView rather than inflating a second copy.
        binding = FragmentPendingVerificationBinding.bind(view)
        // System back is intentionally ignored on this screen
        setOnSystemBackPressedCallback {
        }
    }

    override fun render(state: PendingVerificationContract.State) {
        when (state) {
            else -> {}
        }
    }

    /**
     * GoToStatus is the only Effect subclass, and both of its values go into the action's argument
     * bundle.
     */
    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.GoToStatus -> findNavController().navigate(
                PendingVerificationFragmentDirections.actionVerificationStatus(effect.success, effect.garsavexSessionUrl)
            )
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein)
            = PendingVerificationViewModelFactory(fragment, injector)
}
