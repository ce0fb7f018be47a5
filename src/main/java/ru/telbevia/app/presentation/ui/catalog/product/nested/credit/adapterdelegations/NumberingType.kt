/*
 * Numbering style of a row: a check drawable, ic_check_new by default, or a numeric label given as
 * text.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import androidx.annotation.DrawableRes
import ru.telbevia.app.R

sealed class NumberingType {
    data class Check(@DrawableRes val checkResId: Int = R.drawable.ic_check_new) :
        NumberingType()

    data class Number(val number: String) : NumberingType()
}
