/*
 * Wraps the product search call and reduces its response to a ScannerResultModel. When the
 * response data is a SearchData, its articul and productId form the model; any other data,
 * including null, yields null.
 */
package ru.telbevia.app.data

import io.reactivex.Single
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.ScannerResultModel
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.data.global.network.model.SearchProductsResponse

class DataManager(private val apiService: ApiService) {

    fun searchProducts(
        query: String,
        sortBy: String?,
        sortType: String,
        discount: String,
        limit: Int
    ): Single<ScannerResultModel?> {
        // A null sortBy is sent as an empty string, so the request always carries that parameter.
        return apiService.getSearchingProducts(
            query = query,
            sortBy = sortBy.orEmpty(),
            sortType = sortType,
            discount = discount,
            limit = limit
        )
            .map { response: SearchProductsResponse ->
                val data = response.data
                if (data is SearchData) {
                    val scannerResultModel = ScannerResultModel(data.articul, data.productId)
                    return@map scannerResultModel as ScannerResultModel
                }
                null
            }
    }
}
