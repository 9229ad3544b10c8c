package com.zalmefen.ui.pin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.zalmefen.databinding.ControllerPinInputBinding
import com.zalmefen.legacy.presenter.customviews.PinLayout
import com.zalmefen.theme.R
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.pin.InputPin.E
import com.zalmefen.ui.pin.InputPin.F
import com.zalmefen.ui.pin.InputPin.M
import org.kodein.di.direct
import org.kodein.di.erased.instance

/**
 * The PIN screen on layout controller_pin_input: the app's own digit pad feeds the PIN dots, which
 * check the current PIN themselves in update mode and hand on any complete PIN otherwise.
 */
class InputPinController(args: Bundle? = null) : BaseMobiusController<M, E, F>(args) {

    constructor(pinUpdateMode: Boolean) : this(bundleOf(EXTRA_PIN_UPDATE_MODE to pinUpdateMode))

    override val defaultModel = M.createDefault(pinUpdateMode = this.args.getBoolean(EXTRA_PIN_UPDATE_MODE))
    override val update = InputPinUpdate
    override val flowEffectHandler get() = createInputPinHandler(direct.instance())

    private val binding by viewBinding(ControllerPinInputBinding::inflate)

    private val pinListener = object : PinLayout.PinLayoutListener {
        override fun onValidPinInserted(pin: String) {
            eventConsumer.accept(if (currentModel?.needsCurrentPin == true) E.OnPinCheck(isPinCorrect = true) else E.OnPinEntered(pin))
        }

        override fun onInvalidPinInserted(pin: String, attemptsLeft: Int) {
            eventConsumer.accept(E.OnPinCheck(isPinCorrect = false, attemptsLeft = attemptsLeft))
        }

        override fun onPinLocked() {
            eventConsumer.accept(E.OnPinLocked)
        }
    }

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        binding.toolbar.setBackButtonClickListener { eventConsumer.accept(E.OnBackClicked) }
        binding.tvAdvice.setOnClickListener { eventConsumer.accept(E.OnFaqClicked) }
    }

    override fun onDestroyView(view: View) {
        binding.pinDigits.cleanUp()
        super.onDestroyView(view)
    }

    override fun M.render() {
        if (needsCurrentPin != previousModel?.needsCurrentPin) {
            binding.pinDigits.setup(binding.brkeyboard, checkPin = needsCurrentPin, listener = pinListener)
        }
        binding.toolbar.setTitle(
            binding.root.resources.getString(if (pinUpdateMode) R.string.UpdatePin_updateTitle else R.string.UpdatePin_createTitle)
        )
        binding.title.setText(
            when {
                needsCurrentPin -> R.string.UpdatePin_enterCurrent
                isPinConfirmation -> if (pinUpdateMode) R.string.UpdatePin_reEnterNew else R.string.UpdatePin_createTitleConfirm
                else -> if (pinUpdateMode) R.string.UpdatePin_enterNew else R.string.UpdatePin_setNewPinTitle
            }
        )
        binding.description.setText(R.string.UpdatePin_createInstruction)
        binding.loadingView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun handleViewEffect(effect: ViewEffect) {
        when (effect) {
            F.ResetPin -> binding.pinDigits.resetPin()
            is F.ShowBreadSignal -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(effect.headlineId)
                    .setMessage(effect.descriptionId)
                    .setPositiveButton(R.string.Button_ok, null)
                    .setOnDismissListener { eventConsumer.accept(E.OnContinueToNextStep) }
                    .show()
                eventConsumer.accept(E.OnBreadSignalShown)
            }
        }
    }

    companion object {
        private const val EXTRA_PIN_UPDATE_MODE = "pin_update_mode"
    }
}
