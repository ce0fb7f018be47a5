/*
 * Declares Retrofit GET endpoints for recommendation blocks, collections and retail rocket product
 * lists, each filtered by optional query parameters.
 */
package ru.telbevia.app.data.global.network.catalog.recblocks

import retrofit2.http.GET
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.ProductsCollectionResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsRecBlocksResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsRetailResponseNetModel

interface RecBlocksApiService {

    /**
     * articul is sent under the productId key. Each null argument is dropped, so a call with no
     * arguments sends no query at all.
     */
    @GET("get_rec_blocks")
    suspend fun getRecBlocks(
        @Query("categoryId") categoryId: String? = null,
        @Query("blockType") blockType: String? = null,
        @Query("productId") articul: String? = null,
    ): List<ProductsRecBlocksResponseNetModel>

    /**
     * styleName has no default and must be passed, though it may be null. showCount defaults to 1.
     */
    @GET("get_collections")
    suspend fun getAllCollectionRecBlock(
        @Query("articul") articul: String? = null,
        @Query("style_name") styleName: String?,
        @Query("showCount") showCount: Int = 1,
    ): ProductsCollectionResponseNetModel

    /**
     * operation is required and always sent. retailBlock has no default, so it must be passed
     * explicitly even when null.
     */
    @GET("retail_rocket")
    suspend fun getRetailRocketProducts(
        @Query("operation") operation: String,
        @Query("articul") articul: String? = null,
        @Query("retail_block") retailBlock: String?,
    ): ProductsRetailResponseNetModel
}
