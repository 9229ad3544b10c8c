package com.zalmefen.model

/**
 * Features shown only to users in an experiment.
 */
enum class Experiments(val key: String) {
    BUY_SELL_MENU_BUTTON("buy-sell-menu-button"),
    BUY_NOTIFICATION("buy-notification")
}
