package com.pelbenia.exchange.ui.features.sell

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.pelbenia.exchange.databinding.FragmentSellDetailsBinding
import com.pelbenia.exchange.databinding.FragmentSellInputBinding
import com.pelbenia.exchange.databinding.FragmentSellSsnInputBinding
import com.pelbenia.exchange.databinding.FragmentWithdrawalPreviewBinding
import com.pelbenia.exchange.databinding.FragmentWithdrawalProcessingBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bindings look up every view they name and throw when one is missing or of another class,
 * which would crash the screen as it opens.
 */
@RunWith(RobolectricTestRunner::class)
class SellLayoutsTest {
    @Test
    fun sellLayoutsHoldTheViewsTheirBindingsNeed() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.pelbenia.common.R.style.PelbeNiaAppTheme_PelbeNia)
        )
        FragmentSellSsnInputBinding.inflate(inflater)
        FragmentSellInputBinding.inflate(inflater)
        FragmentWithdrawalPreviewBinding.inflate(inflater)
        FragmentSellDetailsBinding.inflate(inflater)
        FragmentWithdrawalProcessingBinding.inflate(inflater)
    }
}
