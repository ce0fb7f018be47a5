/*
 * Captures a view's current paddings and margins together as one immutable snapshot value.
 */
package ru.telbevia.insets

import android.view.View

data class ViewState(
    val paddings: ViewDimensions,
    val margins: ViewDimensions
) {
    constructor(view: View) : this(view.getPaddingDimensions(), view.getMarginDimensions())
}
