/*
 * Binds one application and a fixed type into a function that requests a subscription order by
 * type, emitting SubscriptionOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.core.Observable

private class SubscriptionOrderWithIntRequest(
    private val application: WebApiApplication,
    private val type: Int
) : (Int?) -> Observable<SubscriptionOrder> {
    /**
     * The function's Int argument is the amount here, not the type; the type comes from the
     * constructor.
     */
    override fun invoke(amount: Int?): Observable<SubscriptionOrder> {
        return superappApi.app.subscriptionOrderByType(
            appId = application.id, type = type, amount = amount
        ).map(::SubscriptionOrder)
    }
}
