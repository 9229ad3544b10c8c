/*
 * Builds the Intents that start KycActivity at one of three screens of nav_graph_kyc. Each public
 * factory wraps its input in a StartDestinations subtype, which pairs a fragment destination id
 * with that fragment's generated args bundle. getStartIntent then attaches the request as a single
 * extra under EXTRA_ARGS.
 */
package com.pelbenia.kyc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelbenia.common.ui.base.PelbeNiaBaseNavigationActivity
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.ui.features.limits.LimitsFragmentArgs
import com.pelbenia.kyc.ui.features.pendingverification.PendingVerificationFragmentArgs
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationFragmentArgs
import com.pelbenia.network.registration.model.Profile
import kotlinx.parcelize.Parcelize

class KycActivity : PelbeNiaBaseNavigationActivity() {
    companion object {
        /**
         * JvmStatic lets Java callers use KycActivity.getDefaultStartIntent directly, without
         * going through Companion.
         */
        @JvmStatic
        fun getDefaultStartIntent(context: Context, flow: KycFlow) =
            getStartIntent(context, StartDestinations.Default(flow))

        @JvmStatic
        fun getStartIntentForPendingVerification(context: Context, garsavexSessionUrl: String) =
            getStartIntent(context, StartDestinations.PendingVerification(garsavexSessionUrl))

        @JvmStatic
        fun getStartIntentForLimits(context: Context, profile: Profile) =
            getStartIntent(context, StartDestinations.Limits(profile))

        /**
         * Every factory routes through here, so the extra key and target class are the same for
         * all three entry points.
         */
        private fun getStartIntent(context: Context, request: StartDestinationRequest): Intent {
            return Intent(context, KycActivity::class.java).putExtra(EXTRA_ARGS, request)
        }

        /**
         * Being private and sealed, these three subtypes are the only start requests this
         * companion can produce. Adding a new entry screen means adding a subtype here and a
         * factory above.
         */
        private sealed class StartDestinations(
            startDestinationId: Int,
            args: Bundle
        ) : StartDestinationRequest(
            navGraphId = R.navigation.nav_graph_kyc,
            destinationId = startDestinationId,
            bundle = args
        ) {
            /**
             * Parcelize generates parceling for the primary constructor property, which is what
             * lets the request travel as an Intent extra.
             */
            @Parcelize
            data class Default(val flow: KycFlow) : StartDestinations(
                startDestinationId = R.id.fragmentPersonalInfo,
                args = PersonalInformationFragmentArgs(flow).toBundle()
            )

            @Parcelize
            data class PendingVerification(
                val garsavexSessionUrl: String
            ) : StartDestinations(
                startDestinationId = R.id.fragmentPendingVerification,
                args = PendingVerificationFragmentArgs(garsavexSessionUrl).toBundle()
            )

            @Parcelize
            data class Limits(
                val profile: Profile
            ) : StartDestinations(
                startDestinationId = R.id.fragmentLimits,
                args = LimitsFragmentArgs(profile).toBundle()
            )
        }
    }
}
