/*
 * Reads a product's articul, falling back to an empty string when null.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal val ArticulSelector = { model: ProductSmall -> model.articul ?: "" }
