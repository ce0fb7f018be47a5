/*
 * UiAction carrying whether the AR camera permission was granted or not.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnCheckArCameraPermissionResult(
    val isGranted: Boolean,
) : UiAction()
