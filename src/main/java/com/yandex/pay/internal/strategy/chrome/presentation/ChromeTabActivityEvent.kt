/*
 * Defines the one-shot commands the view model sends to the activity.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

internal sealed interface ChromeTabActivityEvent {
    data object OpenRedirectApp : ChromeTabActivityEvent
}
