/*
 * A parent fragment implements this to hear connect taps from EyezoneInfoBS.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.eyezone_info

interface IConnectEyezone {
    fun onConnectRequested()
}
