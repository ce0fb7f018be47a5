/*
 * Wraps a recommendation block in a failure or success subclass; being sealed, a when over it can
 * cover both cases exhaustively.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductsRecBlocksModel

sealed class RecoBlockResult(val block: ProductsRecBlocksModel) {
   class ShowFailure(block: ProductsRecBlocksModel) : RecoBlockResult(block)
   class ShowSuccess(block: ProductsRecBlocksModel) : RecoBlockResult(block)
}
