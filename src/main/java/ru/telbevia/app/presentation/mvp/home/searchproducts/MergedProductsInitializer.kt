/*
 * Each invocation returns a new, empty mutable list of products.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal val MergedProductsInitializer = { mutableListOf<ProductSmall>() }
