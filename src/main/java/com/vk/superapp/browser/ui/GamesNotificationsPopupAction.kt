/*
 * Wraps an analytics call as a no-argument function that logs the games notifications popup as
 * shown.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.analyticsBridge

/**
 * The permission flag is fixed at construction and sent on every invocation.
 */
private class GamesNotificationsPopupAction(private val isAllowed: Boolean) : () -> Unit {
    override fun invoke() {
        analyticsBridge.logGamesNotification(
            isAllowed,
            SuperappAnalyticsBridge.ActionGamesNotificationsPopup.SHOWED,
        )
    }
}
