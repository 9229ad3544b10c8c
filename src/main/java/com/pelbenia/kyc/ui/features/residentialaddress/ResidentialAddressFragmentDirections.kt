/*
 * Builds the navigation requests that the residential address screen can issue: country picker,
 * state picker, full-SSN-invalid screen, pending verification and verification status. Each
 * companion function wraps its arguments in a private data class that exposes only the
 * NavDirections interface. That interface pairs an action resource id with an arguments getter.
 * The getter builds a new Bundle on every read, storing strings and booleans directly. It stores
 * model objects as Parcelable or Serializable, chosen by a class check when the getter runs.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.CountryStates
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import java.io.Serializable

/**
 * The private constructor prevents instances, so the companion functions are the only entry point.
 */
class ResidentialAddressFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private class; the request
         * key travels as a plain string argument.
         */
        fun actionCountrySelection(requestKey: String): NavDirections = ActionCountrySelection(
            requestKey
        )

        fun actionStateSelection(requestKey: String, states: CountryStates): NavDirections =
                ActionStateSelection(
                        requestKey,
                        states
                )

        /**
         * All three objects must be Parcelable or Serializable, otherwise reading the arguments of
         * the result throws.
         */
        fun actionFullSsnInvalid(
            kycFlow: KycFlow,
            personalInfoScreenData: ValidatedPersonalInfoScreenData,
            residentialAddressScreenData: ValidatedResidentialAddressScreenData
        ): NavDirections = ActionFullSsnInvalid(
                kycFlow,
                personalInfoScreenData,
                residentialAddressScreenData
        )

        /**
         * The URL may be null; the request is still built and the key is still written.
         */
        fun actionPendingVerification(garsavexSessionUrl: String?): NavDirections =
                ActionPendingVerification(
                        garsavexSessionUrl
                )

        fun actionVerificationStatus(success: Boolean, garsavexSessionUrl: String?): NavDirections =
                ActionVerificationStatus(
                        success,
                        garsavexSessionUrl
                )
    }

    /**
     * As a data class it compares by value, so two requests with the same requestKey are equal.
     */
    private data class ActionCountrySelection(
        val requestKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionCountrySelection

        /**
         * Computed on each access, so changing a returned Bundle does not affect the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestKey", this.requestKey)
                return result
            }
    }

    private data class ActionStateSelection(
        val requestKey: String,
        val states: CountryStates
    ) : NavDirections {
        override val actionId: Int = R.id.actionStateSelection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestKey", this.requestKey)
                // The check runs against the declared class CountryStates rather than the runtime
                // object, and Parcelable wins if both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(CountryStates::class.java)) {
                    result.putParcelable("states", this.states as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountryStates::class.java)) {
                    result.putSerializable("states", this.states as Serializable)
                } else {
                    // The failure surfaces only when arguments are read, not when the direction is
                    // created.
                    throw UnsupportedOperationException(CountryStates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionFullSsnInvalid(
        val kycFlow: KycFlow,
        val personalInfoScreenData: ValidatedPersonalInfoScreenData,
        val residentialAddressScreenData: ValidatedResidentialAddressScreenData
    ) : NavDirections {
        override val actionId: Int = R.id.action_full_ssn_invalid

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Arguments are written in order, kycFlow first, so if an earlier check throws,
                // the later objects are never added.
                if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
                    result.putParcelable("kycFlow", this.kycFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
                    result.putSerializable("kycFlow", this.kycFlow as Serializable)
                } else {
                    // An enum that implements neither interface still takes the Serializable
                    // branch, because Java enums are Serializable.
                    throw UnsupportedOperationException(KycFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
                    result.putParcelable("personalInfoScreenData", this.personalInfoScreenData as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
                    result.putSerializable("personalInfoScreenData", this.personalInfoScreenData as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
                    result.putParcelable("residentialAddressScreenData",
                            this.residentialAddressScreenData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
                    result.putSerializable("residentialAddressScreenData",
                            this.residentialAddressScreenData as Serializable)
                } else {
                    throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionPendingVerification(
        val garsavexSessionUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_pending_verification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle.putString accepts null, so a null URL leaves the key present with a null
                // value.
                result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
                return result
            }
    }

    private data class ActionVerificationStatus(
        val success: Boolean,
        val garsavexSessionUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionVerificationStatus

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored as a primitive boolean, so a reader that uses a default gets that default
                // only when the key is absent.
                result.putBoolean("success", this.success)
                result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
                return result
            }
    }
}
