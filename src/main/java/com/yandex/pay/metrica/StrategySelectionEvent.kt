/*
 * Sealed analytics events, all named "redirect_to_form", that record which payment strategy was
 * chosen. Each subclass sets only params, and its "type" key tells them apart.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal sealed class StrategySelectionEvent(
    override val name: String = "redirect_to_form",
    private val description: String = "Выбрана платежная стратегия",
    override val params: Map<String, Any>,
) : Event(), Signal {
    companion object

    /**
     * joinToString flattens the installed apps with its default ", " separator, so [a, b] becomes
     * "a, b" and an empty list becomes an empty string.
     */
    data class AccountManager(
        private val appName: String,
        private val appsList: List<String>,
    ) : StrategySelectionEvent(
        params = mapOf(
            "type" to "account_manager",
            "redirection_app_name" to appName,
            "installed_apps_list" to appsList.joinToString()
        )
    )

    /**
     * ChromeTab reports its type as "web" rather than a name based on its class.
     */
    data class ChromeTab(
        private val appName: String,
        private val appsList: List<String>,
    ) : StrategySelectionEvent(
        params = mapOf(
            "type" to "web",
            "redirection_app_name" to appName,
            "installed_apps_list" to appsList.joinToString()
        )
    )

    data class Native(
        private val appName: String,
        private val appsList: List<String>,
    ) : StrategySelectionEvent(
        params = mapOf(
            "type" to "native",
            "redirection_app_name" to appName,
            "installed_apps_list" to appsList.joinToString()
        )
    )

    /**
     * Error carries only the app name, with no installed apps list.
     */
    data class Error(
        private val appName: String,
    ) : StrategySelectionEvent(
        params = mapOf(
            "type" to "error",
            "redirection_app_name" to appName
        )
    )
}
