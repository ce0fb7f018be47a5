/*
 * An abstract type that can only be built through subclasses; it declares no members of its own.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

abstract class ShowYandexBonusesPopup protected constructor() : SideEffect()
