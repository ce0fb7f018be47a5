/*
 * Converts raw, nullable product status fields into the domain Product.Status.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductStatus

class ProductStatusMapper {

    /**
     * isAvailable goes through orFalse, the status string is resolved by ProductStatus.byStatus, a
     * null source becomes an empty string, and text stays nullable.
     */
    fun mapStatus(isAvailable: Boolean?, text: String?, status: String?, source: String?): Product.Status {
        return Product.Status(
            isAvailable = isAvailable.orFalse(),
            text = text,
            status = ProductStatus.byStatus(status),
            source = source.orEmpty()
        )
    }

}
