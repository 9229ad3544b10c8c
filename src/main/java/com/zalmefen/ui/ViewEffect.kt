package com.zalmefen.ui

/**
 * Marks an effect that the controller acts on itself (in handleViewEffect) instead of the effect
 * handler or the navigator, because it needs the view or the activity.
 */
interface ViewEffect
