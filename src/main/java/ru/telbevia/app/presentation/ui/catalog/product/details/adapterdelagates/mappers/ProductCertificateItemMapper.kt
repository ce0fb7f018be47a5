/*
 * Converts product documents into certificate items, numbering them by list position.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCertificateItem
import ru.telbevia.domain.models.domain.price.Document

fun Document.toCertificateItem(index: Int): ProductCertificateItem =
    ProductCertificateItem(
        id = index.toLong(),
        article = productId,
        name = name,
        url = url,
    )

/**
 * Ids are list positions 0, 1, 2…, so they are unique only within one list.
 */
fun List<Document>.toCertificateItems(): List<ProductCertificateItem> =
    mapIndexed { index, doc ->
        doc.toCertificateItem(index)
    }
