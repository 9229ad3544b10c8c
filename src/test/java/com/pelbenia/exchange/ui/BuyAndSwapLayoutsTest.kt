/*
 * Robolectric layout test that inflates the exchange module's bindings under the app theme. Chosen
 * layouts are measured at 1080 px wide, and positions are compared as top offsets summed up the
 * view tree. An order check compares a list of tops with its sorted copy. A side-by-side check
 * tests whether two views' vertical spans overlap.
 */
package com.pelbenia.exchange.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.pelbenia.exchange.databinding.BottomSheetInstantAchConfirmBinding
import com.pelbenia.exchange.databinding.BottomSheetPaymentMethodOptionsBinding
import com.pelbenia.exchange.databinding.FragmentAddCardBinding
import com.pelbenia.exchange.databinding.FragmentBillingAddressBinding
import com.pelbenia.exchange.databinding.FragmentBuyDetailsBinding
import com.pelbenia.exchange.databinding.FragmentBuyInputBinding
import com.pelbenia.exchange.databinding.FragmentOrderPreviewBinding
import com.pelbenia.exchange.databinding.FragmentPaymentMethodBinding
import com.pelbenia.exchange.databinding.FragmentPaymentProcessingBinding
import com.pelbenia.exchange.databinding.FragmentPaymentTimeoutBinding
import com.pelbenia.exchange.databinding.FragmentPlaidConnectionErrorBinding
import com.pelbenia.exchange.databinding.FragmentSwapConfirmationDialogBinding
import com.pelbenia.exchange.databinding.FragmentSwapDetailsBinding
import com.pelbenia.exchange.databinding.FragmentSwapFailedBinding
import com.pelbenia.exchange.databinding.FragmentSwapInputBinding
import com.pelbenia.exchange.databinding.FragmentSwapProcessBinding
import com.pelbenia.exchange.databinding.ListItemAssetBinding
import com.pelbenia.exchange.databinding.ListItemPaymentMethodBinding
import com.pelbenia.exchange.databinding.ViewCurrencyInputBinding
import com.pelbenia.exchange.databinding.ViewSwapCardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bindings look up every view they name and throw when one is missing or of another class.
 * Laid out on a phone screen, the preview, the payment methods, the swap details, the swap card
 * and its currency inputs read top to bottom, the swap screens put each label beside its value,
 * and a list row is as high as its content, so a picker shows several assets at once.
 */
@RunWith(RobolectricTestRunner::class)
class BuyAndSwapLayoutsTest {
    @Test
    fun buyAndSwapLayoutsHoldTheirBindingsViewsInReadingOrder() {
        // The wrapper gives inflation the app theme, against which the layouts' theme attributes
        // are resolved.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.pelbenia.common.R.style.PelbeNiaAppTheme_PelbeNia)
        )
        // The parent only supplies layout params; inflating with attachToRoot false keeps each
        // root detached.
        val parent = FrameLayout(inflater.context)
        // Width exactly 1080 and height at most 1920, then layout at the measured height; the root
        // is returned so calls can chain.
        val laidOut = { root: View ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 1080, root.measuredHeight)
            root
        }
        // Top relative to the outermost ancestor, summing each top along the parent chain; a view
        // at 40 inside a card at 300 gives 340.
        val top = { v: View -> generateSequence(v) { it.parent as? View }.sumOf { it.top } }
        // True when the vertical ranges overlap. Tops 100 and 120 with heights 50 and 30 give 100
        // < 150 and 120 < 150, so the views count as beside each other.
        val beside = { a: View, b: View -> top(a) < top(b) + b.height && top(b) < top(a) + a.height }
        // These bindings are only inflated; none of them is laid out or asserted on.
        FragmentBuyInputBinding.inflate(inflater)
        FragmentPaymentProcessingBinding.inflate(inflater)
        FragmentBuyDetailsBinding.inflate(inflater)
        FragmentAddCardBinding.inflate(inflater)
        FragmentBillingAddressBinding.inflate(inflater)
        FragmentSwapInputBinding.inflate(inflater)
        FragmentSwapProcessBinding.inflate(inflater)
        FragmentSwapFailedBinding.inflate(inflater)
        FragmentPaymentTimeoutBinding.inflate(inflater)
        FragmentPlaidConnectionErrorBinding.inflate(inflater)
        BottomSheetInstantAchConfirmBinding.inflate(inflater)
        BottomSheetPaymentMethodOptionsBinding.inflate(inflater)

        // sorted() keeps ties, so two views with the same top pass here, unlike the distinct()
        // checks below.
        with(FragmentOrderPreviewBinding.inflate(inflater, parent, false).apply { laidOut(root) }) {
            val order = listOf(toolbar, tvYourOrder, tvCryptoAmount, tvTotalAmount, cvPaymentMethod, tilCvv, cbTerms, btnConfirm).map(top)
            assertEquals(order.sorted(), order)
        }
        with(FragmentPaymentMethodBinding.inflate(inflater, parent, false).apply { laidOut(root) }) {
            val order = listOf(toolbar, tvSubtitle, rvListCards, cvAddCard).map(top)
            assertEquals(order.sorted(), order)
        }
        with(FragmentSwapConfirmationDialogBinding.inflate(inflater, parent, false).apply { laidOut(root) }) {
            // Each title must have exactly the same top as its value, which is stricter than
            // beside.
            assertTrue(listOf(tvSendTitle to tvFromValue, tvRateTitle to tvRateValue, tvTotalTitle to tvTotalValue).all { (a, b) -> top(a) == top(b) })
            assertTrue(top(tvTitle) < top(tvSendTitle) && top(tvTotalTitle) < top(btnConfirm))
        }
        // content is made visible before layout so that its children get real sizes and positions.
        with(FragmentSwapDetailsBinding.inflate(inflater, parent, false).apply { content.visibility = View.VISIBLE; laidOut(root) }) {
            val order = listOf(toolbar, cvSwapFrom, icArrow, cvSwapTo, cvOrderId, cvSwapStatus, cvSwapFromId, cvSwapToId, cvTimestamp).map(top)
            // distinct() rejects ties: two views sharing a top would shorten the expected list,
            // and the check would fail.
            assertEquals(order.sorted().distinct(), order)
            assertTrue(listOf(tvSwapFrom to tvFromCurrencyValue, tvStatus to icStatus, tvSwapFromIdTitle to tvSwapFromId, tvSwapToIdTitle to tvSwapToId, tvTimestampTitle to tvTimestamp).all { (a, b) -> beside(a, b) })
        }
        with(ViewSwapCardBinding.inflate(inflater, parent, false).apply { laidOut(root) }) {
            val order = listOf(viewInputSellingCurrency, btnSwap, viewInputBuyingCurrency, tvSellingCurrencyNetworkFeeTitle, tvBuyingCurrencyNetworkFeeTitle).map(top)
            assertEquals(order.sorted().distinct(), order)
            assertTrue(beside(tvSellingCurrencyNetworkFeeTitle, tvSellingCurrencyNetworkFee) && beside(tvBuyingCurrencyNetworkFeeTitle, tvBuyingCurrencyNetworkFee))
            // The selling input's own binding is attached to the included view, so its rows are
            // checked inside the laid-out swap card.
            with(ViewCurrencyInputBinding.bind(viewInputSellingCurrency)) {
                val rows = listOf(tvTitle, viewCurrencySelector, etCryptoAmount, etFiatAmount).map(top)
                assertEquals(rows.sorted().distinct(), rows)
                assertTrue(beside(ivIcon, tvCurrency) && beside(tvCurrency, ivArrow) && beside(tvFiatCurrencySymbol, etFiatAmount))
            }
        }
        val rows = listOf(ListItemAssetBinding.inflate(inflater, parent, false).root, ListItemPaymentMethodBinding.inflate(inflater, parent, false).root)
        // Each row must be under a sixth of the 1920 px screen, which is 320 px, so more than five
        // rows fit.
        assertTrue(rows.all { laidOut(it).height < 1920 / 6 })
    }
}
