/*
 * An abstract side effect that only subclasses can build, and each subclass must supply a title
 * and a description.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

abstract class ShowDeliveryInformerPopup protected constructor() : SideEffect() {
    abstract val title: String
    abstract val description: String
}
