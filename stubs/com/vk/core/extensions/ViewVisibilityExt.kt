// Stand-in for the view visibility extensions of VK core (com.vk.core.extensions: show, showIf) that
// ViewExt.kt's hide() goes with, which no registry serves.
package com.vk.core.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
