/*
 * Builds the navigation action that leads from the SSN input screen to the sell input screen. The
 * action carries a screen type and an optional target withdrawal currency. The private constructor
 * and the private data class leave the companion function as the only way to obtain one. A
 * navigation controller then reads its actionId and arguments.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.SellScreenType
import java.io.Serializable

class SellSsnInputFragmentDirections private constructor() {
  /**
   * Without a target currency the receiver preselects one itself.
   */
  private data class ActionSellInput(
    val screenType: SellScreenType,
    val targetWithdrawalCryptoCurrency: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.actionSellInput

    /**
     * The cast cannot fail at runtime, because each branch casts only after checking that
     * SellScreenType implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null currency is still written, so the key is present in the bundle with a null value.
        result.putString("targetWithdrawalCryptoCurrency",
            this.targetWithdrawalCryptoCurrency)
        // Parcelable is preferred when the type supports it; otherwise Serializable is used. If it
        // supports neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(SellScreenType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(SellScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private class.
     */
    fun actionSellInput(
      screenType: SellScreenType,
      targetWithdrawalCryptoCurrency: String? = null,
    ): NavDirections = ActionSellInput(screenType, targetWithdrawalCryptoCurrency)
  }
}
