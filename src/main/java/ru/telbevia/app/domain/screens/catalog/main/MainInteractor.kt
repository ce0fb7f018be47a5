/*
 * Gives the catalog main screen one entry point over two repositories. CatalogRepository serves
 * the product feed, the recommendation list, basket quantities, favourites and app reinit, while
 * ProductsRepository is used only by getProducts. Each method passes its arguments through
 * unchanged and adds observeOn(getMainScheduler()). Subscribers therefore get results or errors on
 * that scheduler, while the repository decides where the work itself runs.
 */
package ru.telbevia.app.domain.screens.catalog.main

import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.global.models.RetailRocketModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.domain.ProductSmall

class MainInteractor(private val repository: CatalogRepository,
                     private val schedulers: SchedulersProvider,
                     private val productsRepository: ProductsRepository){

    /**
     * limit and offset pass straight through for paging. No bounds are checked here, so zero or
     * negative values reach the repository as given.
     */
    fun getMainList(limit: Int, offset: Int): Single<List<ProductSmall>> {
        return repository.getMainList(limit, offset)
                .observeOn(schedulers.getMainScheduler())
    }

    fun getRetailRocketList(): Single<List<RetailRocketModel>> {
        return repository.getRetailRocketList()
                .observeOn(schedulers.getMainScheduler())
    }

    /**
     * retailBlock defaults to null, so callers that have no block to report can omit it and null
     * is forwarded.
     */
    fun setQuantityOrder(articul: String, quantity: Int, retailBlock: String? = null): Single<ChangeOrderModel> {
        return repository.setQuantityOrder(articul, quantity, retailBlock)
                .observeOn(schedulers.getMainScheduler())
    }

    fun getProducts(productIds: List<String>): Single<List<GoodsItemData>> {
        return productsRepository.getProducts(productIds)
            .observeOn(schedulers.getMainScheduler())
    }

    fun addToFavorite(productId: String, articul: String?): Completable {
        return repository.addToFavorite(productId, articul)
            .observeOn(schedulers.getMainScheduler())
    }

    fun deleteFromFavorite(productId: String, articul: String?): Completable {
        return repository.deleteFromFavorite(productId, articul)
            .observeOn(schedulers.getMainScheduler())
    }

    fun reinitialize(): Single<Init> {
        return repository.reinitApp()
            .observeOn(schedulers.getMainScheduler())
    }

}
