/*
 * A singleton side effect with no payload; its one instance is used for every emission.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

object ShowArInfoPopup : SideEffect()
