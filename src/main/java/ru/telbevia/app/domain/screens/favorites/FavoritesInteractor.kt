/*
 * Forwards favorites operations to the repository. Add and remove return Completables observed on
 * the main scheduler, while the favorites list is a suspend call wrapped into a Single.
 */
package ru.telbevia.app.domain.screens.favorites

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.telbevia.app.data.screens.favorites.FavoritesRepository
import ru.telbevia.app.domain.global.models.FavoritesModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class FavoritesInteractor(
    private val repository: FavoritesRepository,
    private val schedulers: SchedulersProvider,
) {

    fun addToFavorites(productId: String, articul: String?): Completable =
        repository.addToFavorites(productId, articul)
            .observeOn(schedulers.getMainScheduler())

    fun removeFromFavorites(productId: String, articul: String?): Completable =
        repository.removeFromFavorites(productId, articul)
            .observeOn(schedulers.getMainScheduler())

    /**
     * Every filter argument is optional, and each call gets fresh empty HashMaps for the two maps.
     * No observeOn is applied here, so results arrive in the context rxSingle runs in, not on the
     * main scheduler.
     */
    fun getFavorites(
        categoryId: String? = null,
        sort: String? = null,
        isAll: String? = null,
        filterMap: Map<String, String> = HashMap<String, String>(),
        articuls: Map<String, String> = HashMap<String, String>()
    ): Single<FavoritesModel> = rxSingle {
        repository.getFavorites(
            categoryId,
            sort,
            isAll,
            filterMap,
            articuls
        )
    }

    /**
     * Returns the repository's viewed products, not the result of getFavorites.
     */
    suspend fun loadFavorites() = repository.getViewedProducts()
}
