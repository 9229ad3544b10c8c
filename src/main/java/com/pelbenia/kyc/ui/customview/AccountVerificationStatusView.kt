package com.pelbenia.kyc.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.pelbenia.kyc.databinding.PartialVerificationStatusBinding
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.isCurrentStatusExpress
import com.pelbenia.network.registration.type.KycStatus
import com.zalmefen.theme.R

/**
 * The profile screen's verification card: where the account stands in KYC, with a button to
 * verify (or to finish verifying) and one to see the limits.
 */
class AccountVerificationStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: PartialVerificationStatusBinding

    init {
        orientation = VERTICAL
        binding = PartialVerificationStatusBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Approved accounts get no verify button; express and not-yet-verified accounts get one; a
     * submitted verification waits for the decision, so it gets none either. The limits button
     * shows only where the profile carries limits.
     */
    fun setProfile(profile: Profile?) {
        val status = profile?.kycStatus
        val express = profile.isCurrentStatusExpress()
        binding.tvTitle.setText(R.string.Account_AccountVerification)
        binding.tvStatus.setText(
            when {
                status == KycStatus.KYC_APPROVED -> R.string.Account_Verified
                express -> R.string.Account_Express
                status == KycStatus.KYC2_SUBMITTED -> R.string.Account_Pending
                status == KycStatus.KYC2_DECLINED -> R.string.Account_Declined
                else -> R.string.Account_GetVerified
            }
        )
        binding.tvSubtitle.setText(
            when {
                status == KycStatus.KYC_APPROVED -> R.string.Account_VerifiedAccountMessage
                express -> R.string.Account_UpgradeVerificationIdentity
                status == KycStatus.KYC2_SUBMITTED -> R.string.Account_WaitFewMinutes
                else -> R.string.Account_VerifyAccountDescription
            }
        )
        binding.btnPrimary.isVisible = status != KycStatus.KYC_APPROVED && status != KycStatus.KYC2_SUBMITTED
        binding.btnPrimary.setText(if (express) R.string.Account_UpgradeLimits else R.string.Button_Verify)
        binding.btnSecondary.isVisible = profile?.limits != null
    }

    fun setPrimaryButtonClickListener(listener: () -> Unit) = binding.btnPrimary.setOnClickListener { listener() }

    fun setSecondaryButtonClickListener(listener: () -> Unit) = binding.btnSecondary.setOnClickListener { listener() }

    fun setInfoButtonClickListener(listener: () -> Unit) = binding.btnProfileInfo.setOnClickListener { listener() }
}
