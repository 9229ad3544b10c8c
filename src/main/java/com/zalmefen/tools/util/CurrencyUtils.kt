package com.zalmefen.tools.util

import com.zalmefen.tools.manager.BRSharedPrefs

object CurrencyUtils {
    /**
     * The buy bell only advertises buying in US dollars, the one fiat buying is offered in.
     */
    fun isBuyNotificationNeeded(): Boolean = BRSharedPrefs.getPreferredFiatIso() == "USD"
}
