/*
 * Passes a tap on a product pin inside a pinned banner to the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.app.domain.global.models.BannerWithPins

private class BannerPinClickAction(
    private val fragment: MainFragment
) : Function4<Long, Int, String, BannerWithPins.Item.PinProduct, Unit> {
    override fun invoke(
        itemPosition: Long,
        pinPosition: Int,
        bannerId: String,
        pinProduct: BannerWithPins.Item.PinProduct
    ) {
        // The event takes the arguments in a different order than invoke receives them:
        // pinPosition moves to the last slot.
        fragment.mainViewModel.onEvent(
            MainEvents.OnBannerWithPinsClickOnPin(
                itemPosition,
                bannerId,
                pinProduct,
                pinPosition
            )
        )
    }
}
