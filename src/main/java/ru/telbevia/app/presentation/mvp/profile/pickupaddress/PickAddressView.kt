/*
 * Declares the two calls the address picker presenter makes on its screen. With
 * AddToEndSingleStrategy, Moxy keeps only the latest call of each to replay to a view that
 * attaches again.
 */
package ru.telbevia.app.presentation.mvp.profile.pickupaddress

import com.yandex.mapkit.geometry.Point
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PickAddressView : MvpView {
    fun applyAddress(
        formattedAddress: String?,
        point: Point?,
        foundClosest: Boolean,
        isAddressInRussia: Boolean
    )

    fun showNoFoundError()
}
