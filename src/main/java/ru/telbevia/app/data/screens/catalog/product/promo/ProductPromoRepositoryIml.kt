/*
 * Declares the data-layer ProductPromoRepository implementation, built from a promo API service
 * and a promo mapper held as private properties.
 */
package ru.telbevia.app.data.screens.catalog.product.promo

import ru.telbevia.app.data.global.mappers.PromoMapper
import ru.telbevia.app.data.global.network.catalog.product.promo.PromoApiService
import ru.telbevia.app.domain.screens.catalog.product.promo.ProductPromoRepository

internal class ProductPromoRepositoryIml(
    private val api: PromoApiService,
    private val mapper: PromoMapper,
) : ProductPromoRepository
