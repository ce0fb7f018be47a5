/*
 * Groups a typed, optionally named block of small products with helpers that return changed
 * copies.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class PrimaryBlock(
    val blockType: String,
    val blockName: String?,
    val contents: List<ProductSmall>
) {
    companion object {
        /**
         * Every product gets quantity 0, and the original block is left unchanged.
         */
        fun PrimaryBlock.copyWithQuantityReset() = this.copy(
            contents = this.contents.map { it.copy(quantity = 0) }
        )

        fun PrimaryBlock.copyWithFavorites() = this.copy(
            contents = this.contents.map { it.copy() }
        )
    }
}
