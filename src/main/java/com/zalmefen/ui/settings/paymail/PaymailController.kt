/*
 * Mobius controller for the paymail screen: PaymailInit and PaymailUpdate drive the model, and a
 * handler built from the DI container runs the effects. bindView turns button taps into events.
 * The toolbar's back listener is wired in onCreateView because it is not a flow. render shows
 * either the input field or the existing paymail.
 */
package com.zalmefen.ui.settings.paymail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.pelbenia.common.utils.textOrEmpty
import com.zalmefen.databinding.ControllerPaymailBinding
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.flowbind.clicks
import com.zalmefen.ui.settings.paymail.Paymail.E
import com.zalmefen.ui.settings.paymail.Paymail.F
import com.zalmefen.ui.settings.paymail.Paymail.M
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.kodein.di.direct
import org.kodein.di.erased.instance

/**
 * Creates the user's paymail (name@paymail.example) or, once there is one, shows it for copying.
 * Users without a registered account are sent to registration.
 */
class PaymailController(args: Bundle? = null) : BaseMobiusController<M, E, F>(args) {

    override val defaultModel = M.createDefault()
    override val update = PaymailUpdate
    override val init = PaymailInit

    /**
     * This is a getter, so each access builds a new handler with instances taken from the
     * container; requireNotNull throws if applicationContext is null.
     */
    override val flowEffectHandler
        get() = createPaymailHandler(
            context = requireNotNull(applicationContext),
            userManager = direct.instance(),
            paymailUtils = direct.instance(),
            paymailApi = direct.instance(),
            profileManager = direct.instance()
        )

    private val binding by viewBinding(ControllerPaymailBinding::inflate)

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        binding.toolbar.setBackButtonClickListener { eventConsumer.accept(E.OnDismissClicked) }
    }

    override fun bindView(modelFlow: Flow<M>): Flow<E> = merge(
        binding.btnCopy.clicks().map { E.OnCopyClicked },
        binding.tvHelp.clicks().map { E.OnHelpClicked },
        binding.btnContinue.clicks().map { E.OnContinueClicked(binding.etvPaymail.text.textOrEmpty().trim()) }
    )

    override fun M.render() {
        binding.loadingView.root.isVisible = isLoading
        binding.btnContinue.isEnabled = !isLoading
        val hasPaymail = paymail != null
        binding.cardPaymail.isVisible = hasPaymail
        binding.tiPaymail.isVisible = !hasPaymail
        binding.tvHint.isVisible = !hasPaymail
        binding.tvPaymail.text = paymail?.let { "$it@paymail.example" }.orEmpty()
    }
}
