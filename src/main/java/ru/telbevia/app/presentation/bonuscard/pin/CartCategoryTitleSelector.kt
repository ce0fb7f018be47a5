/*
 * Maps one cart line to its category title, the same mapping as CartCategoryTitleJoiner.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal object CartCategoryTitleSelector : (OrderRegistrationUiModel.Cart) -> CharSequence {
    override fun invoke(it: OrderRegistrationUiModel.Cart) = it.categoryTitle
}
