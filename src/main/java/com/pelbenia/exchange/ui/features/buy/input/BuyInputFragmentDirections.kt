/*
 * Builds the navigation requests that the buy input screen can issue, each one pairing a
 * destination action id with a Bundle of arguments for that destination. The nested classes are
 * private, so callers get them only through the companion factory functions, which return them
 * typed as NavDirections. Each class fills its Bundle inside the arguments getter, so a new Bundle
 * is built on every read. For each object-typed value, the getter checks at runtime whether the
 * class implements Parcelable or Serializable and stores it the matching way.
 */
package com.pelbenia.exchange.ui.features.buy.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.common.utils.DepositPair
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor means no instance is ever created; only the companion object is used.
 */
class BuyInputFragmentDirections private constructor() {
  /**
   * Data class equality covers all four constructor values, but the currencies array is compared
   * by reference, so two instances holding equal but separate arrays are not equal.
   */
  private data class ActionAssetSelection(
    public val requestKey: String,
    public val currencies: Array<String>,
    public val title: String,
    public val sourceCurrency: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionAssetSelection

    /**
     * A fresh Bundle comes back on each access, so changes made to one returned Bundle do not show
     * up in the next.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("requestKey", this.requestKey)
        // When sourceCurrency is left at its null default, the key is still written, holding null.
        result.putString("sourceCurrency", this.sourceCurrency)
        result.putStringArray("currencies", this.currencies)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionAddCard(
    public val flow: AddCardFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.actionAddCard

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable. The check runs on the class, not on the value, so the same branch is taken
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        }
        else {
          // This exception is raised only when arguments is read, not when the action object is
          // built by actionAddCard.
          throw UnsupportedOperationException(AddCardFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Has the same single flow argument and the same storing logic as ActionAddCard, but targets a
   * different action id.
   */
  private data class ActionPaymentMethod(
    public val flow: AddCardFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.actionPaymentMethod

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        }
        else {
          throw UnsupportedOperationException(AddCardFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Only totalFiatAmountInstantAch is optional; every other value must be supplied through
   * actionOrderPreview.
   */
  private data class ActionOrderPreview(
    public val fiatCurrency: String,
    public val cryptoCurrency: String,
    public val totalFiatAmountRegularAch: BigDecimal,
    public val purchasedFiatAmount: BigDecimal,
    public val purchasedCryptoAmount: BigDecimal,
    public val networkFee: BigDecimal,
    public val networkFeeFiatCurrency: String,
    public val quoteResponse: QuoteResponse,
    public val paymentInstrument: PaymentInstrument,
    public val availablePaymentMethods: AvailablePaymentMethods,
    public val totalFiatAmountInstantAch: DepositPair? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionOrderPreview

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fiatCurrency", this.fiatCurrency)
        result.putString("cryptoCurrency", this.cryptoCurrency)
        // BigDecimal implements Serializable but not Parcelable, so each BigDecimal value here
        // takes the putSerializable branch. For example, a purchasedFiatAmount of 25.00 is stored
        // as a serialized BigDecimal under its key, and the BigDecimal throw branches are never
        // reached.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("totalFiatAmountRegularAch",
              this.totalFiatAmountRegularAch as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("totalFiatAmountRegularAch",
              this.totalFiatAmountRegularAch as Serializable)
        }
        else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the required values, this optional value has no throwing else branch. If
        // DepositPair implemented neither interface, the key would simply be left out. If it
        // implements one of them and the value is null, a null is stored under the key.
        if (Parcelable::class.java.isAssignableFrom(DepositPair::class.java)) {
          result.putParcelable("totalFiatAmountInstantAch",
              this.totalFiatAmountInstantAch as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(DepositPair::class.java)) {
          result.putSerializable("totalFiatAmountInstantAch",
              this.totalFiatAmountInstantAch as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("purchasedFiatAmount", this.purchasedFiatAmount as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("purchasedFiatAmount", this.purchasedFiatAmount as Serializable)
        }
        else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("purchasedCryptoAmount", this.purchasedCryptoAmount as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("purchasedCryptoAmount", this.purchasedCryptoAmount as Serializable)
        }
        else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("networkFee", this.networkFee as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("networkFee", this.networkFee as Serializable)
        }
        else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // networkFeeFiatCurrency is kept as a separate string from fiatCurrency, so the fee can be
        // labelled in its own currency.
        result.putString("networkFeeFiatCurrency", this.networkFeeFiatCurrency)
        // quoteResponse, paymentInstrument and availablePaymentMethods each go through the same
        // runtime check. Any of them that implements neither interface makes the whole getter
        // throw, and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
          result.putParcelable("quoteResponse", this.quoteResponse as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
          result.putSerializable("quoteResponse", this.quoteResponse as Serializable)
        }
        else {
          throw UnsupportedOperationException(QuoteResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
          result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
          result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        }
        else {
          throw UnsupportedOperationException(PaymentInstrument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
          result.putParcelable("availablePaymentMethods",
              this.availablePaymentMethods as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
          result.putSerializable("availablePaymentMethods",
              this.availablePaymentMethods as Serializable)
        }
        else {
          throw UnsupportedOperationException(AvailablePaymentMethods::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The handler object itself travels in the Bundle, so its class must be Parcelable or
   * Serializable for this action to produce arguments.
   */
  private data class ActionTwoFactorVerification(
    public val authType: TwoFactorAuthType,
    public val handler: ConfirmTwoFactorActionHandler,
    public val email: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionTwoFactorVerification

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        }
        else {
          throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // email is optional, and a null email is written as a null string under the key.
        result.putString("email", this.email)
        // The handler is checked after authType and email are written, but a throw here still
        // discards the whole Bundle, because result is never returned.
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        }
        else {
          throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory mirrors its class's constructor, including the same defaults, and returns the
   * plain NavDirections interface so the concrete classes stay hidden.
   */
  public companion object {
    /**
     * Arguments are passed straight through without checks; an empty currencies array or an empty
     * title is accepted as is.
     */
    public fun actionAssetSelection(
      requestKey: String,
      currencies: Array<String>,
      title: String,
      sourceCurrency: String? = null
    ): NavDirections = ActionAssetSelection(requestKey, currencies, title, sourceCurrency)

    /**
     * Builds an ActionAddCard around flow. Any failure to store flow shows up only later, when the
     * navigation code reads arguments.
     */
    public fun actionAddCard(flow: AddCardFlow): NavDirections = ActionAddCard(flow)

    /**
     * Takes the same AddCardFlow type as actionAddCard but leads to the payment method destination
     * instead.
     */
    public fun actionPaymentMethod(flow: AddCardFlow): NavDirections = ActionPaymentMethod(flow)

    /**
     * Parameter order here differs from the order in which values are written to the Bundle.
     * Callers should pass values by name to avoid swapping the several BigDecimal amounts, since
     * the compiler cannot tell them apart.
     */
    public fun actionOrderPreview(
      fiatCurrency: String,
      cryptoCurrency: String,
      totalFiatAmountRegularAch: BigDecimal,
      purchasedFiatAmount: BigDecimal,
      purchasedCryptoAmount: BigDecimal,
      networkFee: BigDecimal,
      networkFeeFiatCurrency: String,
      quoteResponse: QuoteResponse,
      paymentInstrument: PaymentInstrument,
      availablePaymentMethods: AvailablePaymentMethods,
      totalFiatAmountInstantAch: DepositPair? = null
    ): NavDirections = ActionOrderPreview(fiatCurrency, cryptoCurrency, totalFiatAmountRegularAch,
        purchasedFiatAmount, purchasedCryptoAmount, networkFee, networkFeeFiatCurrency,
        quoteResponse, paymentInstrument, availablePaymentMethods, totalFiatAmountInstantAch)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections supplies only the action id and
     * an empty Bundle.
     */
    public fun actionPlaidConnectionError(): NavDirections =
        ActionOnlyNavDirections(R.id.actionPlaidConnectionError)

    /**
     * email defaults to null; authType and handler are required, and both are stored through the
     * runtime interface check.
     */
    public fun actionTwoFactorVerification(
      authType: TwoFactorAuthType,
      handler: ConfirmTwoFactorActionHandler,
      email: String? = null,
    ): NavDirections = ActionTwoFactorVerification(authType, handler, email)
  }
}
