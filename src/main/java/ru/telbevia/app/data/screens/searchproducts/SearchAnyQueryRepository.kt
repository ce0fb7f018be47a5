/*
 * Runs a free-text product search through the API on the IO scheduler and maps the raw response to
 * a QueryProductsModel.
 */
package ru.telbevia.app.data.screens.searchproducts

import io.reactivex.Single

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class SearchAnyQueryRepository(
    private val api: ApiService,
    private val searchProductSmallMapper: SearchProductSmallMapper,
    private val schedulers: SchedulersProvider,
    private val prefs: SharedPreferenceStorage
) {
    /**
     * subscribeOn puts the request on the IO scheduler wherever it sits in the chain. There is no
     * observeOn, so callers get the mapped model on the emitting thread and must switch threads
     * themselves.
     */
    fun queryProducts(query: String): Single<QueryProductsModel> {
        return api.searchAnyQuery(query = query)
            .subscribeOn(schedulers.getIoScheduler())
            .map(searchProductSmallMapper::mapQueryProductsModel)
    }
}
