/*
 * UiAction carrying the PageType of the page that was visited.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.PageType

data class OnPageVisit(
    val pageType: PageType,
) : UiAction()
