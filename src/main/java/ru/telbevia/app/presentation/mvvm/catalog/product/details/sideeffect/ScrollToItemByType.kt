package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import kotlin.reflect.KClass

/**
 * The list scrolls to the first item of this class.
 */
data class ScrollToItemByType(val type: KClass<*>) : SideEffect()
