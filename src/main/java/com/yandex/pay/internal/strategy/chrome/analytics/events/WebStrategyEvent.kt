/*
 * Defines the analytics events for the web payment flow, each of which is a Signal with a fixed
 * name and string parameters exposed through params.
 */
package com.yandex.pay.internal.strategy.chrome.analytics.events

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal abstract class WebStrategyEvent(
    override val name: String,
    private val additionalParams: Map<String, String> = mapOf(),
    private val description: String,
) : Event() {

    data object OpenChromeTab : WebStrategyEvent(
        name = "open_chrome_tab",
        description = "Ушли в хромтабу на оплату",
    ), Signal

    data object OpenAccountManager : WebStrategyEvent(
        name = "open_account_manager",
        description = "Ушли в account manager на оплату",
    ), Signal

    /**
     * The flag is sent as the text true or false.
     */
    data class ReturnFromWeb(private val byDeeplink: Boolean) : WebStrategyEvent(
        "return_from_web",
        mapOf("by_deep_link" to byDeeplink.toString()),
        "Вернулись в апп мерча",
    ), Signal

    /**
     * A null id is sent as the text null, because toString is called on the nullable value.
     */
    data class GotRedirectId(private val redirectId: String?) : WebStrategyEvent(
        "got_redirect_id",
        mapOf("redirect_id" to redirectId.toString()),
        "Получили redirect_id с бэкенда",
    ), Signal

    /**
     * Exposes only the parameters each event passed in, which is an empty map for the two object
     * events.
     */
    override val params: Map<String, String>
        get() = additionalParams
}
