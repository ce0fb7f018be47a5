/*
 * Binds one application and order item into a function that pings the web order, taking an
 * optional type on each call and returning an Observable of PingWebOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.bridges.js.features.JsShowOrderBoxDelegate
import io.reactivex.rxjava3.core.Observable

private class PingWebOrderRequest(
    private val application: WebApiApplication,
    private val info: JsShowOrderBoxDelegate.OrderInfo
) : (Int?) -> Observable<PingWebOrder> {
    override fun invoke(type: Int?): Observable<PingWebOrder> {
        // The type is forwarded as given, including null, and each emitted response is wrapped by
        // the PingWebOrder constructor.
        return superappApi.app.pingWebOrder(
            appId = application.id, item = info.item, type = type
        ).map(::PingWebOrder)
    }
}
