/*
 * Shows one payment instrument, either a card or a bank account, on a card with a title, logo,
 * label, optional expiry date and an error message with a contact-support link. The init block
 * reads the title from XML and builds the clickable error text once. setCreditCardData or
 * setBankAccountData then switches visibility, icon, text and colour depending on whether the
 * instrument is null or inactive. The enabled state also drives the chevron through the setEnabled
 * override.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.pelbenia.common.R
import com.pelbenia.common.utils.SpannableHelper
import com.pelbenia.exchange.databinding.ViewSelectPaymentMethodBinding
import com.pelbenia.exchange.utils.cardTypeIcon
import com.pelbenia.exchange.utils.expiryDate
import com.pelbenia.exchange.utils.hiddenCardNumber
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.zalmefen.theme.R as themeR

class SelectPaymentMethodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialCardView(context, attrs) {

    private val binding =
        ViewSelectPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to a no-op so a tap on the link before a callback is set does nothing; the link
     * lambda reads this field at click time, so a callback set later is still used.
     */
    private var contactSupportCallback: () -> Unit = {}

    init {
        setContentPadding(0, 0, 0, 0)

        parseAttrs(attrs)
        setupView()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The chevron follows the enabled state, so a disabled card shows no tap affordance.
        binding.ivChevron.isVisible = enabled
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setContactSupportClickCallback(callback: () -> Unit) {
        contactSupportCallback = callback
    }

    fun setCreditCardData(card: PaymentInstrument.Card?, isClickable: Boolean = true) {
        // Assigning isEnabled goes through the setEnabled override, which also shows or hides the
        // chevron.
        isEnabled = isClickable

        binding.tvDate.isVisible = card != null
        binding.ivLogo.isVisible = card != null
        // The error text and alert icon appear only for a card that exists and is inactive; a null
        // card shows neither.
        binding.tvError.isVisible = card != null && !card.isActive
        binding.ivLogoAlert.isVisible = card != null && !card.isActive

        binding.ivLogo.setImageResource(card?.cardTypeIcon() ?: R.drawable.ic_credit_card)

        val ctx = binding.root.context
        val textColor = getPaymentMethodViewTextColor(ctx, card)
        binding.tvDate.setTextColor(textColor)
        binding.tvPaymentInstrument.setTextColor(textColor)

        binding.tvDate.text = card?.expiryDate()
        // With no card the label becomes a prompt to add one.
        binding.tvPaymentInstrument.text =
            card?.hiddenCardNumber() ?: context.getString(themeR.string.Buy_AddYourCard)
    }

    fun setBankAccountData(account: PaymentInstrument.BankAccount?, isClickable: Boolean = true) {
        isEnabled = isClickable

        // Bank accounts have no expiry date, so that line is always hidden here.
        binding.tvDate.isVisible = false
        binding.ivLogo.isVisible = account != null
        binding.tvError.isVisible = account != null && !account.isActive
        binding.ivLogoAlert.isVisible = account != null && !account.isActive
        binding.ivLogo.setImageResource(R.drawable.ic_bank)
        // This replaces the chevron state set by isEnabled above: a clickable, linked account that
        // needs no relinking hides the chevron, while a missing account or one needing relinking
        // keeps it.
        binding.ivChevron.isVisible = isClickable && (account == null || account.isRelinkingRequired)

        val ctx = binding.root.context
        binding.tvPaymentInstrument.setTextColor(getPaymentMethodViewTextColor(ctx, account))

        val instrumentLabel = if (account == null) {
            context.getString(themeR.string.Buy_linkBankAccount)
        } else if (account.isRelinkingRequired) {
            context.getString(themeR.string.Buy_relinkBankAccount)
        } else {
            "${account.accountName} - **${account.last4Numbers}"
        }
        binding.tvPaymentInstrument.text = instrumentLabel
    }

    private fun parseAttrs(attrs: AttributeSet?) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.SelectPaymentMethodView)
        setTitle(attributes.getString(R.styleable.SelectPaymentMethodView_title))
        attributes.recycle()
    }

    private fun setupView() {
        val contactSupport = context.getString(themeR.string.Buy_PaymentMethodBlocked_Link)
        // The link wording is inserted into the message and then passed separately so that only
        // that part becomes clickable.
        val text = context.getString(themeR.string.Buy_PaymentMethodBlocked, contactSupport)

        // Without LinkMovementMethod the clickable span in the error text would not receive taps.
        binding.tvError.movementMethod = LinkMovementMethod.getInstance()
        binding.tvError.text = SpannableHelper.clickableText(text, contactSupport, arrayOf(contactSupport)) {
            contactSupportCallback()
        }
    }

    @ColorInt
    private fun getPaymentMethodViewTextColor(context: Context, paymentInstrument: PaymentInstrument?): Int {
        // Only an instrument known to be inactive gets the alternate colour; a null instrument
        // compares as not false and keeps the primary text colour.
        return if (paymentInstrument?.isActive == false) {
            ContextCompat.getColor(context, themeR.color.light_text_02)
        } else {
            ContextCompat.getColor(context, themeR.color.light_text_01)
        }
    }

}
