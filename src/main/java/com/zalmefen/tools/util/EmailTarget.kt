/*
 * Maps each email target to a recipient address; both entries hold the same address.
 */
package com.zalmefen.tools.util

enum class EmailTarget(val address: String) {
    ANDROID_TEAM("support@helpdesk.example"),
    SUPPORT_TEAM("support@helpdesk.example")
}
