/*
 * UiAction carrying the required CitySelectionType and an optional locationsId, which defaults to
 * null when omitted.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType

data class OnConfirmLocationClick(
    val locationsId: String? = null,
    val citySelectionType: CitySelectionType,
) : UiAction()
