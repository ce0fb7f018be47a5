/*
 * Adds a product to favorites or removes it through MainRepository, with isRemove choosing which
 * call is made.
 */
package ru.telbevia.app.domain.useCase.favorites

import ru.telbevia.app.data.screens.main.MainRepository

class UpdateProductFavoriteUseCase(
    private val repository: MainRepository,
) {
    suspend fun updateFavorite(productId: String?, articul: String?, isRemove: Boolean) {
        if (isRemove) {
            // A null productId becomes an empty string, while a null articul is passed on
            // unchanged.
            repository.deleteProductFavorite(productId.orEmpty(), articul)
        } else {
            repository.addProductFavorite(productId.orEmpty(), articul)
        }
    }
}
