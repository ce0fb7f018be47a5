/*
 * A singleton side effect that carries no deeplink value of its own.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

object OpenDeeplink : SideEffect()
