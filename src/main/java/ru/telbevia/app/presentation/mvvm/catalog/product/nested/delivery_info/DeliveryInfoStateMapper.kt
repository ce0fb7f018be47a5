/*
 * Builds the delivery info screen's content from a product and a courier flag. Up to three tab
 * pages are added in a fixed order, each only when its condition holds: courier delivery options,
 * the pickup-point map, then shops and stocks. The header always comes from a string resource.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoContract.ScreenState
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.model.PageUi
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.model.TabUi
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.ProductDeliveryOptionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores.GoodsInStoresFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap.PvzMapFragment
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product

class DeliveryInfoStateMapper(private val resourceManager: ResourceManager) {
    fun map(product: Product, deliveryByCourier: Boolean): ScreenState {
        val pages = mutableListOf<PageUi>()

        if (deliveryByCourier) {
            pages.add(
                PageUi(
                    TabUi.BY_COURIER,
                    ProductDeliveryOptionsFragment.newInstance(product, null)
                )
            )
        }

        // A missing extended status counts the same as pickup not being allowed.
        if (product.extendedStatus?.pickupItemsAllow.orFalse()) {
            pages.add(PageUi(TabUi.PVZ, PvzMapFragment.newInstance(true, "")))
        }

        // Both parts must hold: the reported stock count above zero and a non-empty stock list.
        // For example, a count of 3 with an empty list gives no stocks.
        val hasStocks = product.extendedStatus?.stocksData?.count.orZeroInt() > 0 && !product.extendedStatus?.stocks.isNullOrEmpty()
        // Remains count only when the remain list has at least one entry.
        val hasRemain = product.extendedStatus?.remain?.size.orZeroInt() > 0  && !product.extendedStatus?.remain.isNullOrEmpty()

        // With neither stocks nor remains, the shops tab is left out entirely.
        if (hasStocks || hasRemain) {
            // Stocks are listed before remains. A null or ruled-out list is treated as empty, so
            // only the present one is passed.
            val list = (product.extendedStatus?.stocks?.takeIf { hasStocks } ?: listOf()) +
                    (product.extendedStatus?.remain?.takeIf { hasRemain } ?: listOf())

            pages.add(
                PageUi(
                    TabUi.SHOPS_AND_STOCKS,
                    GoodsInStoresFragment.newInstance(shops = list, title = resourceManager.getString(R.string.shops_and_stocks_info_title))
                )
            )
        }

        // Pages may be empty when no condition held, and the result is still Content rather than
        // Loading.
        return ScreenState.Content(
            header = resourceManager.getString(R.string.method_of_delivery_title),
            pages = pages
        )
    }
}
