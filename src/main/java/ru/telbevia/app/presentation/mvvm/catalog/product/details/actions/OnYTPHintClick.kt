/*
 * UiAction wrapping a single Product.Advantages.Item.Hint value as its payload.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.Product

data class OnYTPHintClick(
    val hint: Product.Advantages.Item.Hint
) : UiAction()
