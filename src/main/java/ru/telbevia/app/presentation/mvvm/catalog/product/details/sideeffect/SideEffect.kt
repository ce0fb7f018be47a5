/*
 * Sealed base of these side effects, so when expressions over it can cover every case.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

sealed class SideEffect
