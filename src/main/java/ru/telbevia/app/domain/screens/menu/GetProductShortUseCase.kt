/*
 * Passes product ids straight to ProductsRepository to load their short product records, adding no
 * logic.
 */
package ru.telbevia.app.domain.screens.menu

import ru.telbevia.app.data.screens.products.ProductsRepository

class GetProductShortUseCase(
    private val productsRepository: ProductsRepository,
) {

    suspend fun loadProductShorts(productIds: List<String>) =
        productsRepository.getProductShort(productIds)
}
