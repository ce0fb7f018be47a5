/*
 * Fetches promotion data from ApiService and turns it into domain models. Calculated and
 * recommended promos go through PromoMapper, while promo groups and their items are converted
 * field by field here. The calculate and group calls are suspend functions that call the API
 * directly. Both recommendation calls return RxJava Singles subscribed on the IO scheduler. Group
 * items and the selected item share toPromoProductSmall, so both get the same defaults for missing
 * fields.
 */
package ru.telbevia.app.data.screens.basket

import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.PromoMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.promo.PromoGroupsResponse
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.Optional
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreimpl.common.toOptional
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product.Promo
import ru.telbevia.domain.models.domain.PromoGroup
import ru.telbevia.domain.models.domain.PromoProductSmall

class PromoRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val mapper: PromoMapper,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * The mapper gets an empty articul here, whereas both recommend calls pass their own articul.
     */
    suspend fun getPromoCalculate(
        actionId: Int,
        selectedItems: List<String>,
    ): Promo? {
        // Whatever mapPromo yields is returned as is, so a null from the mapper reaches the caller
        // as null.
        return mapper.mapPromo("", api.calculatePromo(actionId, selectedItems))
    }

    suspend fun getPromoGroups(
        actionId: Int,
        groupId: Int,
        sort: String,
        limit: Int = 20,
        offset: Int = 0,
        selectedItem: String? = null,
    ): PromoGroup {
        // The defaults ask for the first page of 20 items with no selected item. The page values
        // in the result come from the response, not from these arguments.
        val response = api.getPromoGroups(
            actionId,
            groupId,
            sort,
            limit,
            offset,
            selectedItem
        )

        return PromoGroup(
            id = response.id,
            name = response.name,
            relatedGroups = response.relatedGroups.map {
                // Related groups and sort variants keep only id and name, so an empty list in the
                // response gives an empty list here.
                PromoGroup.RelatedPromoGroup(
                    id = it.id,
                    name = it.name
                )
            },
            isGift = response.isGift,
            itemsCount = response.itemsCount,
            sortVariants = response.sortVariants.map {
                PromoGroup.PromoGroupSortVariant(
                    id = it.id,
                    name= it.name
                )
            },
            sort = response.sort,
            page = PromoGroup.PromoGroupPage(
                limit = response.page.limit,
                offset = response.page.offset,
                total = response.page.total
            ),
            items = response.items.map {
                // Each item goes through the same extension as selectedItem, and a null
                // selectedItem in the response stays null.
                it.toPromoProductSmall()
            },
            selectedItem = response.selectedItem?.toPromoProductSmall()
        )
    }

    /**
     * The mapped promo is wrapped in Optional because an RxJava 2 Single cannot emit null.
     * subscribeOn moves the API call itself onto the IO scheduler.
     */
    fun getPromoRecommend(articul: String): Single<Optional<Promo>> =
        api.getPromoRecommend(articul)
            .map { mapper.mapPromo(articul, it).toOptional() }
            .subscribeOn(schedulers.getIoScheduler())

    /**
     * This is the same chain as getPromoRecommend, but the request also carries the items already
     * chosen.
     */
    fun getPromoRecommendSelected(
        articul: String,
        selectedItems: List<String>,
    ): Single<Optional<Promo>> =
        api.getPromoRecommendBySelected(articul, selectedItems)
            .map { mapper.mapPromo(articul, it).toOptional() }
            .subscribeOn(schedulers.getIoScheduler())

    /**
     * A missing old price becomes 0, a missing rating 0F and a missing favourite flag false.
     */
    fun PromoGroupsResponse.PromoGroupItem.toPromoProductSmall(): PromoProductSmall {
        // The numeric id, articul and categoryId become strings, while numberOfReviews is
        // converted only when present. Example: rating 4 gives 4.0F.
        return PromoProductSmall(
            id = id.toString(),
            name = name,
            prices = Price(prices.new, prices.old ?: 0),
            image = imageSmall,
            images = images,
            rating = rating?.toFloat() ?: 0F,
            articul = articul.toString(),
            statusText = this.statusText,
            favorites = this.isFavorite ?: false,
            numberOfReviews = this.numberOfReviews?.toString(),
            isAvailable = this.isAvailable,
            categoryId = this.categoryId.toString(),
            categoryTitle = this.categoryName,
            inStock = this.inStock,
            isInBasket = this.isInBasket
        )
    }

}
