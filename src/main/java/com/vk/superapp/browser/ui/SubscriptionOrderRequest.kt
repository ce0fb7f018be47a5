/*
 * Binds one application and product ID into a function that requests a subscription order, taking
 * an optional type per call and emitting SubscriptionOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.core.Observable

private class SubscriptionOrderRequest(
    private val application: WebApiApplication,
    private val productId: String
) : (Int?) -> Observable<SubscriptionOrder> {
    override fun invoke(type: Int?): Observable<SubscriptionOrder> {
        // The nullable type passes straight to the API, and the result is wrapped by the
        // SubscriptionOrder constructor.
        return superappApi.app.subscriptionOrder(
            appId = application.id, productId = productId, type = type
        ).map(::SubscriptionOrder)
    }
}
