/*
 * A side effect holding a single flag; as a data class, instances with equal flags are equal.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

data class CheckPermissionForEyezone(val shouldShowPermissionsPopupForEyezone: Boolean) : SideEffect()
