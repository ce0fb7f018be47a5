/*
 * Fans out the product details loaders of a ProductDetailsViewModel as sibling coroutines in the
 * receiver scope, so they run concurrently with no order among them.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType

/** Starts every product details loader in this scope and returns the job of the last one. */
internal fun CoroutineScope.fetchDataJobs(
    model: ProductDetailsViewModel,
    product: Product,
): Job {
    launch {
        model.loadPriceData(product)
    }
    // The stock loader is started only when the state block's group is exactly "B"; for any other
    // group it is skipped.
    if (model.getStateBlock().getGroup() == "B") {
        launch {
            model.loadStockData()
        }
    }
    launch {
        model.loadDeliveryData(product)
    }
    launch {
        model.loadRetailRocket(RetailRocketType.SIMILAR)
    }
    launch {
        model.loadRetailRocket(RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS)
    }
    launch {
        model.loadRetailRocket(RetailRocketType.BUY_WITH_PRODUCT)
    }
    launch {
        model.loadRetailRocket(RetailRocketType.ALL_COLLECTION)
    }
    // Only this final job is returned, so joining it does not wait for the price, stock, delivery
    // or other recommendation loads.
    return launch {
        model.loadRetailRocket(RetailRocketType.APPROPRIATE_PRODUCTS)
    }
}
