/*
 * Records two analytics events when a push notification opens the app, and the first is tagged
 * with the effect's campaign id.
 */
package com.zalmefen.ui.home

import com.zalmefen.tools.util.EventUtils.pushEvent
import com.zalmefen.ui.home.HomeScreen.F.RecordPushNotificationOpened

internal suspend fun recordPushNotificationOpened(
    opened: RecordPushNotificationOpened
) {
    // The backslash keeps $ literal, so the event name is not a string template.
    pushEvent("\$app_open", mapOf("campaign_id" to opened.campaignId))
    pushEvent("pushNotifications.openNotification")
}
