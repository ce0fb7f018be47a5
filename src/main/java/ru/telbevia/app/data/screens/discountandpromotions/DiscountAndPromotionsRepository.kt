/*
 * Fetches discount and promotion data from the API as RxJava Singles. The stock response is mapped
 * into a StockModel, while the shop and category response is returned as received. Both calls
 * subscribe on the IO scheduler and leave the observing thread to the caller.
 */
package ru.telbevia.app.data.screens.discountandpromotions

import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.StocksMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.DiscountsNetModel
import ru.telbevia.domain.models.data.StockModel

class DiscountAndPromotionsRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val stocksMapper: StocksMapper
) {

    fun getDiscountsAndPromotions(): Single<StockModel> {
        return api.getDiscountsAndPromotions()
            .map { stocksMapper.mapStock(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * Unlike the call above, no mapper step runs here.
     */
    fun getDiscountShopsAndCategories(): Single<DiscountsNetModel> =
        api.getDiscountShopsAndCategories().subscribeOn(schedulers.getIoScheduler())
}
