/*
 * Forwards discount and promotion requests to the repository and delivers each result on the main
 * scheduler.
 */
package ru.telbevia.app.domain.screens.discountandpromotions

import ru.telbevia.app.data.screens.discountandpromotions.DiscountAndPromotionsRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class DiscountAndPromotionsInteractor(
    private val repository: DiscountAndPromotionsRepository,
    private val schedulers: SchedulersProvider,
) {

    /**
     * This is a getter, so each read calls the repository again and returns a fresh stream.
     */
    val discountsAndPromotions
        get() = repository.getDiscountsAndPromotions().observeOn(schedulers.getMainScheduler())

    fun getDiscountShopsAndCategories() =
        repository.getDiscountShopsAndCategories().observeOn(schedulers.getMainScheduler())
}
