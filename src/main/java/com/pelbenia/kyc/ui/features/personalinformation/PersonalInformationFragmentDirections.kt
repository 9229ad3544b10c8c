/*
 * Builds the navigation actions that leave the personal-information screen: one with no arguments,
 * one to the residential-address step and one to country selection. The companion functions are
 * the only way to obtain these objects, since the outer constructor and both argument classes are
 * private. Each action pairs a resource id with an arguments Bundle. That Bundle is rebuilt on
 * every read of arguments, using key names the destination must read back.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import java.io.Serializable

class PersonalInformationFragmentDirections private constructor() {
  private data class ActionResidentialAddress(
    val kycFlow: KycFlow,
    val personalInfoScreenData: ValidatedPersonalInfoScreenData,
    val residentialAddressScreenInitialData: ValidatedResidentialAddressScreenData?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionResidentialAddress

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // As in the args class, the interface is chosen from the declared class. A type that
        // implements neither therefore throws UnsupportedOperationException when arguments is
        // read, not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
          result.putParcelable("kycFlow", this.kycFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
          result.putSerializable("kycFlow", this.kycFlow as Serializable)
        } else {
          throw UnsupportedOperationException(KycFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
          result.putParcelable("personalInfoScreenData",
              this.personalInfoScreenData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
          result.putSerializable("personalInfoScreenData",
              this.personalInfoScreenData as Serializable)
        } else {
          throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast to a nullable type lets a null residentialAddressScreenInitialData pass
        // through. Both putParcelable and putSerializable accept null, so the key is still written
        // with a null value rather than left out.
        if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
          result.putParcelable("residentialAddressScreenInitialData",
              this.residentialAddressScreenInitialData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
          result.putSerializable("residentialAddressScreenInitialData",
              this.residentialAddressScreenInitialData as Serializable?)
        } else {
          throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Only a String is carried here, so this class needs no Parcelable or Serializable check.
   */
  private data class ActionCountrySelection(
    val requestKey: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionCountrySelection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  companion object {
    /**
     * Returns an action that holds the id alone, so its destination receives an empty argument
     * set.
     */
    fun actionKycExpressSkipped(): NavDirections =
        ActionOnlyNavDirections(R.id.actionKycExpressSkipped)

    fun actionResidentialAddress(
      kycFlow: KycFlow,
      personalInfoScreenData: ValidatedPersonalInfoScreenData,
      residentialAddressScreenInitialData: ValidatedResidentialAddressScreenData?
    ): NavDirections = ActionResidentialAddress(kycFlow, personalInfoScreenData,
        residentialAddressScreenInitialData)

    fun actionCountrySelection(requestKey: String): NavDirections =
        ActionCountrySelection(requestKey)
  }
}
