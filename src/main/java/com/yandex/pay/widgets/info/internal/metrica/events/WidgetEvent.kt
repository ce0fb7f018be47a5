/*
 * Defines the analytics events the info widgets report, each a subclass with a fixed event name
 * and a flat string map of parameters. Constructor values are turned into strings when the event
 * object is created, so booleans arrive as "true" or "false" and numbers in decimal form.
 * WidgetsMetrica.track sends these events together with its merchant and host parameters. Being
 * data classes, two events built from equal values compare equal.
 */
package com.yandex.pay.widgets.info.internal.metrica.events

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

internal sealed class WidgetEvent(
    override val name: String,
    private val description: String,
    private val additionalParams: Map<String, String>,
    additionalParamsComplex: ComplexObjectParam? = null,
) : Event() {

    /**
     * Returns the subclass's map unchanged; merchant and host parameters are not added here.
     */
    override val params: Map<String, String>
        get() = additionalParams

    /**
     * No event in this hierarchy carries a complex object parameter, so only the flat map is
     * reported.
     */
    override val complexObjectParam: ComplexObjectParam?
        get() = null

    /**
     * Sent when the widget is added to the window, before its content is shown.
     */
    data class Attached(
        private val widgetType: String,
    ) : WidgetEvent(
        name = "widget_attached_to_window",
        description = "Виджет добавлен на экран (но еще не отображен)",
        additionalParams = mapOf("widget_type" to widgetType),
    )

    /**
     * Sent once data has loaded and the widget is displayed; timeTaken 350 is sent as "350", and
     * each has_ flag as "true" or "false".
     */
    data class Rendered(
        private val widgetType: String,
        private val timeTaken: Long,
        private val hasCashback: Boolean,
        private val hasSplit: Boolean,
        private val hasCredlim: Boolean,
    ) : WidgetEvent(
        name = "widget_rendered",
        description = "Виджет загрузил данные и отобразился на экране",
        additionalParams = mapOf(
            "widget_type" to widgetType,
            "time_taken" to timeTaken.toString(),
            "has_cashback" to hasCashback.toString(),
            "has_split" to hasSplit.toString(),
            "has_credlim" to hasCredlim.toString(),
        ),
    )

    /**
     * Unlike the widget and popup events, this carries no widget or popup type, only the sync
     * outcome and its duration.
     */
    data class ConfigSynced(
        private val isSuccess: Boolean,
        private val syncTimeMs: Long,
    ) : WidgetEvent(
        name = "remote_config_synced_state",
        description = "Синхронизация RemoteConfig завершилась",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "sync_time_ms" to syncTimeMs.toString(),
        )
    )

    /**
     * Sent when the information sheet appears; popupType is passed through as given.
     */
    data class PopupShown(
        private val popupType: String,
    ) : WidgetEvent(
        name = "widget_popup_shown",
        description = "На экране показалась шторка с информацией",
        additionalParams = mapOf(
            "popup_type" to popupType,
        )
    )

    /**
     * Sent when the sheet's content finishes loading; is_error is "true" when that load ended in
     * error.
     */
    data class PopupRendered(
        private val popupType: String,
        private val timeTaken: Long,
        private val isError: Boolean,
    ) : WidgetEvent(
        name = "widget_popup_rendered",
        description = "Шторка с информацией загрузила контент",
        additionalParams = mapOf(
            "popup_type" to popupType,
            "time_taken" to timeTaken.toString(),
            "is_error" to isError.toString(),
        )
    )

    /**
     * Sent when the user taps the reload button on the sheet.
     */
    data class PopupRetryClicked(
        private val popupType: String,
    ) : WidgetEvent(
        name = "widget_popup_retry_clicked",
        description = "Пользователь кликнул по кнопке перезагрузки",
        additionalParams = mapOf(
            "popup_type" to popupType,
        )
    )

    /**
     * Sent when the user taps the licence agreement link.
     */
    data class PopupLegalsClicked(
        private val popupType: String,
    ) : WidgetEvent(
        name = "widget_popup_legals_clicked",
        description = "Пользователь кликнул по лицензионному соглашению",
        additionalParams = mapOf(
            "popup_type" to popupType,
        )
    )

    /**
     * Sent when the sheet leaves the screen; reason is the caller's string, sent unchanged.
     */
    data class PopupHidden(
        private val popupType: String,
        private val reason: String,
    ) : WidgetEvent(
        name = "widget_popup_hidden",
        description = "Шторка с информацией скрылась с экрана",
        additionalParams = mapOf(
            "popup_type" to popupType,
            "reason" to reason,
        )
    )
}
