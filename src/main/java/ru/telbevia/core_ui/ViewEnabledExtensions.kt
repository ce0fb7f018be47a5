/*
 * Sets isEnabled on any view through a function call rather than a property write.
 */
package ru.telbevia.core_ui

import android.view.View

fun View.setViewEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}
