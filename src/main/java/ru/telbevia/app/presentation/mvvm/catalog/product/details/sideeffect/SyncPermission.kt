package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * Asks the screen to re-read the permission state; no payload.
 */
object SyncPermission : SideEffect()
