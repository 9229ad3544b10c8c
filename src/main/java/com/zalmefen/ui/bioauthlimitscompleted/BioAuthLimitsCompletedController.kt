/*
 * Shows the final screen after a biometric verification, using a Mobius loop whose model carries
 * no state, so everything on screen comes from the type passed in the arguments. The back-to-home
 * and buy buttons become events for the loop. The try-again button bypasses the loop: it notifies
 * a Listener found through the controller tree, then pops this screen.
 */
package com.zalmefen.ui.bioauthlimitscompleted

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.zalmefen.databinding.ControllerBioAuthCompletedBinding
import com.zalmefen.theme.R
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedScreen.E.OnBackToHomeClicked
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedScreen.E.OnBuyDigitalAssetsClicked
import com.zalmefen.ui.flowbind.clicks
import com.zalmefen.ui.flowbind.underline
import com.zalmefen.ui.navigation.NavigationTarget
import com.pelbenia.common.R as CommonR

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class BioAuthLimitsCompletedController(args: Bundle? = null) :
    BaseMobiusController<BioAuthLimitsCompletedScreen.M, BioAuthLimitsCompletedScreen.E, BioAuthLimitsCompletedScreen.F>(args) {
    companion object {
        const val EXTRA_TYPE = "type"
    }

    private val binding by viewBinding(ControllerBioAuthCompletedBinding::inflate)

    /**
     * Read from the arguments under EXTRA_TYPE, which the secondary constructor fills. It stays
     * fixed for the controller's life, unlike the model.
     */
    private val type: NavigationTarget.BioAuthCompleted.Type = arg(EXTRA_TYPE)

    constructor(type: NavigationTarget.BioAuthCompleted.Type) : this(bundleOf(EXTRA_TYPE to type))

    override val defaultModel = BioAuthLimitsCompletedScreen.M
    override val update = BioAuthLimitsCompletedUpdate
    override val flowEffectHandler
        get() = createBioAuthCompletedScreenHandler()

    /**
     * Only two buttons feed the loop: the returned flow merges their clicks, each mapped to a
     * single event object. The apply block runs once, when the flow is built, not on each click.
     */
    override fun bindView(modelFlow: Flow<BioAuthLimitsCompletedScreen.M>): Flow<BioAuthLimitsCompletedScreen.E> = merge(
        binding.btnBackToHome.clicks().map { OnBackToHomeClicked },
        binding.btnBuyDigitalAssets.clicks().map { OnBuyDigitalAssetsClicked },
    ).apply {
        binding.btnBackToHome.underline()
        binding.btnTryAgain.setOnClickListener {
            // Notify the first Listener found: target, parent, then the previous controller on the backstack
            (targetController as? Listener
                ?: parentController as? Listener
                ?: router.backstack.dropLast(1).lastOrNull()?.controller as? Listener
                    )?.onTryAgainClicked()
            // Popping comes after the notification because popping first would remove this
            // controller from the backstack, and dropLast(1) would then skip the controller that
            // opened it. If no listener is found, the screen is still popped.
            router.popCurrentController()
        }
    }

    /**
     * The model is a stateless object, so every value set here depends only on type. Each when has
     * no else branch, so each one must gain a case if Type grows.
     */
    override fun BioAuthLimitsCompletedScreen.M.render() {
        binding.btnBuyDigitalAssets.isVisible = type == NavigationTarget.BioAuthCompleted.Type.SUCCESS
        binding.btnTryAgain.isVisible = type == NavigationTarget.BioAuthCompleted.Type.DECLINED
        with(binding) {
            ivIcon.setImageResource(
                when (type) {
                    NavigationTarget.BioAuthCompleted.Type.SUCCESS -> CommonR.drawable.ic_payment_succeed
                    NavigationTarget.BioAuthCompleted.Type.DECLINED -> CommonR.drawable.ic_payment_failed
                }
            )
            tvTitle.setText(
                when (type) {
                    NavigationTarget.BioAuthCompleted.Type.SUCCESS -> R.string.Account_VerificationSuccessful
                    NavigationTarget.BioAuthCompleted.Type.DECLINED -> R.string.Account_VerificationUnsuccessful
                }
            )
            tvDescription.setText(
                when (type) {
                    NavigationTarget.BioAuthCompleted.Type.SUCCESS -> R.string.Account_VerificationSuccessful_description
                    NavigationTarget.BioAuthCompleted.Type.DECLINED -> R.string.Account_VerificationUnsuccessful_description
                }
            )
            btnBackToHome.setText(
                when (type) {
                    NavigationTarget.BioAuthCompleted.Type.SUCCESS -> R.string.Button_maybeLater
                    NavigationTarget.BioAuthCompleted.Type.DECLINED -> R.string.Swap_BackToHome
                }
            )
        }
    }

    /**
     * Implemented by a controller that wants to hear about retries. The default body lets
     * implementers ignore the call.
     */
    interface Listener {
        fun onTryAgainClicked() {}
    }
}
