/*
 * Builds the navigation directions for the four actions that leave the withdrawal preview screen.
 * The companion functions are the only way to get them, because the class constructor and both
 * data classes are private. Actions with no arguments are wrapped in ActionOnlyNavDirections,
 * which holds just the destination id. The withdrawal-processing and two-factor actions keep their
 * values and pack them into a Bundle only when arguments is read, storing each value under a key
 * equal to its property name.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable

public class WithdrawalPreviewFragmentDirections private constructor() {
  /**
   * Holds the three values for the processing action, and as a data class two instances with equal
   * values compare equal.
   */
  private data class ActionWithdrawalProcessing(
    public val exchangeId: String?,
    public val livenessCheckStatus: LivenessCheckStatus,
    public val paymentInstrument: PaymentInstrument,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionWithdrawalProcessing

    /**
     * This is computed on every read, so each access builds a new Bundle, and a failed type check
     * surfaces here rather than when the directions are created.
     */
    public override val arguments: Bundle
      /**
       * Each cast below sits behind an isAssignableFrom check on the declared class, so only the
       * branch whose check passes performs its cast.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null exchangeId is stored as a null String under the key rather than left out.
        result.putString("exchangeId", this.exchangeId)
        // Parcelable is tried before Serializable, so a type that implements both is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
          result.putParcelable("livenessCheckStatus", this.livenessCheckStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
          result.putSerializable("livenessCheckStatus", this.livenessCheckStatus as Serializable)
        } else {
          // This is reached only when LivenessCheckStatus implements neither interface, and it is
          // thrown on each read of arguments.
          throw UnsupportedOperationException(LivenessCheckStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
          result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
          result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentInstrument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionTwoFactorVerification(
    public val authType: TwoFactorAuthType,
    public val handler: ConfirmTwoFactorActionHandler,
    public val email: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionTwoFactorVerification

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        } else {
          throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Email defaults to null in both the constructor and the companion function, and that null
        // is still put under the email key.
        result.putString("email", this.email)
        // The check is on the declared base type, not on the subclass actually passed in, so every
        // handler takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Carries only the destination id, so the target receives an empty argument Bundle.
     */
    public fun actionUserAuthentication(): NavDirections =
        ActionOnlyNavDirections(R.id.actionUserAuthentication)

    public fun actionWithdrawalProcessing(
      exchangeId: String?,
      livenessCheckStatus: LivenessCheckStatus,
      paymentInstrument: PaymentInstrument,
    ): NavDirections = ActionWithdrawalProcessing(exchangeId, livenessCheckStatus, paymentInstrument)

    public fun actionPaymentTimeout(): NavDirections =
        ActionOnlyNavDirections(R.id.actionPaymentTimeout)

    public fun actionTwoFactorVerification(authType: TwoFactorAuthType,
        handler: ConfirmTwoFactorActionHandler, email: String? = null): NavDirections =
        ActionTwoFactorVerification(authType, handler, email)
  }
}
