/*
 * Builds the NavDirections for each navigation action that leaves the order preview screen.
 * Actions without arguments use ActionOnlyNavDirections. Actions with arguments return private
 * data classes whose arguments getter copies each field into a Bundle under a fixed string key,
 * and the destination must read those same keys. Each object-typed field is stored as Parcelable
 * or Serializable, depending on what its declared class implements.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class OrderPreviewFragmentDirections private constructor() {
  public companion object {
    public fun actionUserAuthentication(): NavDirections =
        ActionOnlyNavDirections(R.id.actionUserAuthentication)

    public fun actionPaymentTimeout(): NavDirections =
        ActionOnlyNavDirections(R.id.actionPaymentTimeout)

    /**
     * Nullable inputs go into the Bundle as null string entries rather than being left out.
     */
    public fun actionPaymentProcessing(
      paymentReference: String?,
      paymentInstrument: PaymentInstrument,
      redirectUrl: String?,
      availablePaymentMethods: AvailablePaymentMethods,
      isInstantAch: Boolean,
      livenessCheckStatus: LivenessCheckStatus,
    ): NavDirections = ActionPaymentProcessing(
      paymentReference,
      paymentInstrument,
      redirectUrl,
      availablePaymentMethods,
      isInstantAch,
      livenessCheckStatus
    )

    /**
     * The email defaults to null, so callers that leave it out still get an "email" key holding
     * null.
     */
    public fun actionTwoFactorVerification(
      authType: TwoFactorAuthType,
      handler: ConfirmTwoFactorActionHandler,
      email: String? = null,
    ): NavDirections = ActionTwoFactorVerification(authType, handler, email)
  }

  /**
   * As a data class, two directions built from equal values compare equal.
   */
  private data class ActionPaymentProcessing(
    public val paymentReference: String?,
    public val paymentInstrument: PaymentInstrument,
    public val redirectUrl: String?,
    public val availablePaymentMethods: AvailablePaymentMethods,
    public val isInstantAch: Boolean,
    public val livenessCheckStatus: LivenessCheckStatus,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionPaymentProcessing

    /**
     * Each read builds a new Bundle, so changes to one returned Bundle never show up in later
     * reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("paymentReference", this.paymentReference)
        // The check uses the declared class, not the runtime instance. Parcelable is tried first,
        // so a type that implements both interfaces is stored as Parcelable. Enums implement
        // Serializable and take the second branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
          result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
          result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
          // This throws only when arguments is read, such as during navigation, not when the
          // directions object is built.
          throw UnsupportedOperationException(PaymentInstrument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("redirectUrl", this.redirectUrl)
        if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
          result.putParcelable("availablePaymentMethods", this.availablePaymentMethods as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
          result.putSerializable("availablePaymentMethods", this.availablePaymentMethods as
              Serializable)
        } else {
          throw UnsupportedOperationException(AvailablePaymentMethods::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitive flags are stored directly with no type check.
        result.putBoolean("isInstantAch", this.isInstantAch)
        if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
          result.putParcelable("livenessCheckStatus", this.livenessCheckStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
          result.putSerializable("livenessCheckStatus", this.livenessCheckStatus as Serializable)
        } else {
          throw UnsupportedOperationException(LivenessCheckStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same serialization pattern as ActionPaymentProcessing, but the keys are authType,
   * email and handler.
   */
  private data class ActionTwoFactorVerification(
    public val authType: TwoFactorAuthType,
    public val handler: ConfirmTwoFactorActionHandler,
    public val email: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionTwoFactorVerification

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // TwoFactorAuthType goes through the Parcelable-then-Serializable branch. An enum would be
        // stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        } else {
          throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The email is written even when null, so the destination sees the key with a null value.
        result.putString("email", this.email)
        // The handler object itself is placed in the Bundle, so its type must implement Parcelable
        // or Serializable. Otherwise reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle holds exactly three keys: authType, email and handler.
        return result
      }
  }
}
