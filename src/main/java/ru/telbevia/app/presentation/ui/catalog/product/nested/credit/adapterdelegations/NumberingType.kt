package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import androidx.annotation.DrawableRes
import ru.telbevia.app.R

/**
 * A step is marked either by a check drawable or by a number string.
 */
internal sealed class NumberingType {
    internal data class Check(@DrawableRes val checkResId: Int = R.drawable.ic_check_new) :
        NumberingType()

    internal data class Number(val number: String) : NumberingType()
}
