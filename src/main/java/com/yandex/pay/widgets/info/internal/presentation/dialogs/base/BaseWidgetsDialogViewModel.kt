/*
 * Base view model for the widget dialogs that reports popup shown, rendered, hidden, retry and
 * legal-click events to metrics, each tagged with metricaPopupType. It also turns a legal-link tap
 * into an OpenLink side effect, which the fragment opens.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

import com.yandex.pay.core.mvi.BaseStoreHostViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.runIntent
import com.yandex.pay.core.mvi.components.sendSideEffect
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfigState

internal abstract class BaseWidgetsDialogViewModel<TState : Any>(
    storeConfig: StoreConfig,
    initialState: TState,
    private val remoteConfig: RemoteConfig,
    private val widgetsMetrica: WidgetsMetrica,
    private val metricaPopupType: String,
) : BaseStoreHostViewModel<TState, WidgetDialogEffect>(
    initialState,
    storeConfig,
) {

    fun trackPopupHidden(reason: String) {
        widgetsMetrica.track(WidgetEvent.PopupHidden(metricaPopupType, reason))
    }

    fun trackPopupRendered(timeTaken: Long, isError: Boolean) {
        widgetsMetrica.track(WidgetEvent.PopupRendered(metricaPopupType, timeTaken, isError))
    }

    fun trackPopupShown() {
        widgetsMetrica.track(
            WidgetEvent.PopupShown(metricaPopupType)
        )
    }

    /**
     * Open so that subclasses can add a reload, while the base only records the click.
     */
    open fun onRetryClicked() {
        widgetsMetrica.track(
            WidgetEvent.PopupRetryClicked(metricaPopupType)
        )
    }

    fun openDetailsLink() {
        runIntent {
            // Expects the remote config to be in the Loaded state when the link is tapped; any
            // other state makes the cast throw.
            val url = (remoteConfig.getConfig() as RemoteConfigState.Loaded).moreInfoLink

            // The click is tracked even when no link is configured, but an empty link sends no
            // effect, so nothing opens.
            widgetsMetrica.track(WidgetEvent.PopupLegalsClicked(metricaPopupType))

            if (url.isNotEmpty()) {
                sendSideEffect(
                    WidgetDialogEffect.OpenLink(url)
                )
            }
        }
    }
}
