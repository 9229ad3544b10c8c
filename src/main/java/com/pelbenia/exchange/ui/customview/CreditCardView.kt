/*
 * Displays a card payment instrument as its expiry date, masked number and card-type logo, plus a
 * blocked-method message whose link text is set in bold once, at construction.
 * setPaymentInstrument fills these views on each call. When showStatus is true, a card whose
 * isActive is not true gets dimmed text, and a card with isActive false also shows the error
 * message and an alert icon.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalmefen.theme.R
import com.pelbenia.common.utils.SpannableHelper
import com.pelbenia.common.utils.getDp
import com.pelbenia.exchange.databinding.ViewCreditCardBinding
import com.pelbenia.exchange.utils.cardTypeIcon
import com.pelbenia.exchange.utils.expiryDate
import com.pelbenia.exchange.utils.hiddenCardNumber
import com.pelbenia.network.exchange.model.PaymentInstrument

class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewCreditCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPaddingRelative(0, 8.getDp(), 0, 8.getDp())
        // The link text is placed inside the message and then bolded, so boldTexts finds that same
        // substring in the formatted string.
        val errorMsgLink = context.getString(R.string.Buy_PaymentMethodBlocked_Link)
        val errorMsg = context.getString(R.string.Buy_PaymentMethodBlocked, errorMsgLink)
        binding.tvError.text = SpannableHelper.boldTexts(errorMsg, arrayOf(errorMsgLink))
    }

    fun setPaymentInstrument(instrument: PaymentInstrument.Card?, showStatus: Boolean = true) {
        binding.tvDate.text = instrument?.expiryDate()
        binding.tvCardNumber.text = instrument?.hiddenCardNumber()
        // With a null instrument or no icon, resource 0 clears the image.
        binding.ivCardLogo.setImageResource(instrument?.cardTypeIcon() ?: 0)
        val firstTextColorId = if (showStatus && instrument?.isActive != true) {
            R.color.light_text_02
        } else {
            R.color.light_text_01
        }
        binding.tvDate.setTextColor(ContextCompat.getColor(binding.root.context, firstTextColorId))
        binding.tvCardNumber.setTextColor(ContextCompat.getColor(binding.root.context, firstTextColorId))
        binding.tvError.isVisible = showStatus && instrument?.isActive == false
        binding.ivCardLogoAlert.isVisible = showStatus && instrument?.isActive == false
    }
}
