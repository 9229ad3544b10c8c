/*
 * Shows the user's exchange limits as one progress card per exchange type, with a weekly/monthly
 * switch that is hidden when express limits apply. User actions (back from the toolbar or system,
 * the segment switch, the increase-limits link) become Events sent to LimitsViewModel; the
 * fragment never changes state itself. render receives each State, sets visibility, syncs the
 * selected segment and rebuilds the cards only when the screen type changes. Effects close the
 * activity, start the Garsavex flow through an activity result launcher, or navigate to the
 * pending verification screen, and a non-null result from that flow goes back to the view model as
 * an event.
 */
package com.pelbenia.kyc.ui.features.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.customview.SegmentedControlView.Callback
import com.pelbenia.common.ui.customview.SegmentedControlView.Segment
import com.pelbenia.common.utils.formatFiatForUi
import com.pelbenia.common.utils.underline
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.LimitsScreenType
import com.pelbenia.kyc.databinding.FragmentLimitsBinding
import com.pelbenia.kyc.ui.features.limits.LimitsContract.Effect
import com.pelbenia.kyc.ui.features.limits.LimitsContract.Event
import com.pelbenia.kyc.ui.features.limits.LimitsContract.State
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.ExchangeLimit
import java.math.BigDecimal
import org.kodein.di.DKodein

internal class LimitsFragment : PelbeNiaDIFragment<LimitsContract.State, LimitsContract.Event, LimitsContract.Effect, LimitsViewModel>() {

    private lateinit var binding: FragmentLimitsBinding

    override val viewModel by viewModels<LimitsViewModel>()

    /**
     * Created as a property initializer so it is registered while the fragment is being
     * constructed, which AndroidX requires before the fragment starts; a null result is dropped
     * and never reaches the view model.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) { result ->
        result?.let { viewModel.setEvent(Event.GarsavexResultReceived(result)) }
    }
    /**
     * Every amount on this screen is formatted and labelled in this one currency; no conversion
     * happens here.
     */
    private val currentFiatCurrency = "USD"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_limits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // render and setLimits read binding, so it must be assigned here before any state is
        // drawn.
        binding = FragmentLimitsBinding.bind(view)

        binding.tvIncreaseLimits.underline()
        binding.tvIncreaseLimits.setOnClickListener { viewModel.setEvent(Event.IncreaseLimitsClicked) }
        // Top toolbar the back button
        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
        // Switching between the weekly and monthly limits
        binding.segmentedControl.setCallback(object : Callback {
            override fun onSegmentChanged(segment: Segment) {
                val type = when (segment) {
                    Segment.SEGMENT_1 -> LimitsScreenType.WEEKLY
                    Segment.SEGMENT_2 -> LimitsScreenType.MONTHLY
                }
                viewModel.setEvent(Event.SegmentedButtonClicked(type))
            }
        })

        // System back sends the same event as the toolbar button, so both end in the view model's
        // Back handling.
        setOnSystemBackPressedCallback { viewModel.setEvent(Event.BackClicked) }
    }

    override fun render(state: State) = with(state) {

        // Show/Hide Refined KYC options
        binding.segmentedControl.isVisible = !showExpressLimits
        binding.tvLifetimeLimitBuy.isVisible = showExpressLimits
        binding.tvLifetimeLimitSwap.isVisible = showExpressLimits

        // Selection follows the state, so a type chosen by the view model is reflected even
        // without a tap.
        binding.segmentedControl.setSelectedSegment(
            when (screenType) {
                LimitsScreenType.WEEKLY -> Segment.SEGMENT_1
                LimitsScreenType.MONTHLY -> Segment.SEGMENT_2
            },
        )

        // No need to trigger re-layout unless we change type
        if (screenType != previousState?.screenType) {
            setLimits(state)
        }

        onStateChanged(previousState, State::loadingScreenVisible) {
            binding.viewLoading.root.isVisible = it
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.Back -> {
                // finish comes first, then the slide transition replaces the default exit
                // animation of the closing activity.
                requireActivity().apply {
                    finish()
                    overridePendingTransition(
                        com.pelbenia.common.R.anim.nav_slide_in_left,
                        com.pelbenia.common.R.anim.nav_slide_out_right,
                    )
                }
            }

            is Effect.OpenGarsavexSdk -> {
                garsavexSdkLauncher.launch(effect.sessionUrl)
            }

            is Effect.OpenVerificationPending -> {
                findNavController().navigate(
                    LimitsFragmentDirections.actionPendingVerification(
                        garsavexSessionUrl = effect.sessionUrl,
                    ),
                )
            }
        }
    }

    private fun setLimits(state: LimitsContract.State) {
        // The sell-by-card card is hidden for every state; each of the other four cards appears
        // only when getLimit returns a limit for its type.
        binding.cvSellCard.visibility = View.GONE

        state.getLimit(ExchangeType.BUY_CARD)?.let {
            binding.cvBuyCard.visibility = View.VISIBLE
            setLimitView(state, binding.lvBuyCard, it)
        } ?: run {
            binding.cvBuyCard.visibility = View.GONE
        }

        state.getLimit(ExchangeType.BUY_ACH)?.let {
            // Hidden when the express limits are shown
            binding.cvBuyAch.isVisible = !state.showExpressLimits
            setLimitView(state, binding.lvBuyAch, it)
        } ?: run {
            binding.cvBuyAch.visibility = View.GONE
        }

        state.getLimit(ExchangeType.SELL_ACH)?.let {
            binding.cvSellAch.visibility = View.VISIBLE
            setLimitView(state, binding.lvSellAch, it)
        } ?: run {
            binding.cvSellAch.visibility = View.GONE
        }

        state.getLimit(ExchangeType.SWAP)?.let {
            binding.cvSwap.visibility = View.VISIBLE
            setLimitView(state, binding.lvSwap, it)
        } ?: run {
            binding.cvSwap.visibility = View.GONE
        }
    }

    private fun setLimitView(
        state: LimitsContract.State,
        limitView: LimitView,
        exchangeLimit: ExchangeLimit,
    ) {
        // The bar runs from a formatted zero to the limit; with a limit of 1000 and 250 remaining,
        // usage is 750.
        val limitStartAmount = BigDecimal.ZERO.formatFiatForUi(
            currentFiatCurrency,
            removeThousandsSeparator = true, showCurrencySymbol = false,
        )
        val limitAmount = exchangeLimit.limit.formatFiatForUi(
            currentFiatCurrency,
            removeThousandsSeparator = true, showCurrencySymbol = false,
        )
        // requireNotNull throws IllegalArgumentException when limitRemaining is null, so a limit
        // without it breaks rendering of the cards.
        val usageAmountFull = exchangeLimit.limit.subtract(requireNotNull(exchangeLimit.limitRemaining))

        val usageAmount = usageAmountFull.formatFiatForUi(
            currentFiatCurrency,
            removeThousandsSeparator = true, showCurrencySymbol = false,
        )

        // Continuing the example, 750 / 1000 * 100 gives 75; toInt truncates, so 333.3 of 1000
        // shows 33. A zero limit with zero usage gives NaN, which toInt turns into 0.
        limitView.setProgress(
            ((usageAmountFull.toFloat() / exchangeLimit.limit.toFloat()) * 100).toInt(),
        )
        limitView.setTitle(state.getLimitTitle(exchangeLimit.type))
        limitView.setCurrency(currentFiatCurrency)
        limitView.setUsageAmount(usageAmount)
        limitView.setUsageStartAmount(limitStartAmount)
        limitView.setUsageLimitAmount(limitAmount)

        limitView.setLimit(limitAmount)
    }

    /**
     * Supplies the factory the base class asks for, passing the fragment and the DI injector so
     * the view model can be built with its dependencies.
     */
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): ViewModelProvider.Factory =
        LimitsViewModelFactory(fragment, injector)
}
