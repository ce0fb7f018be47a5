/*
 * A side effect wrapping one Product.Advantages.Item.Hint from the domain product model.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Product

data class ShowYTPHintPopup(val hint: Product.Advantages.Item.Hint) : SideEffect()
