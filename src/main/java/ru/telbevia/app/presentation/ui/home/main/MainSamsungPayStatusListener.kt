/*
 * Acts as a no-op receiver for SamsungPayStatus, so every status passed in is discarded.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.app.domain.global.enums.SamsungPayStatus

internal object MainSamsungPayStatusListener : (SamsungPayStatus) -> Unit {

    override fun invoke(it: SamsungPayStatus) {
        // The status is not used.
    }
}
