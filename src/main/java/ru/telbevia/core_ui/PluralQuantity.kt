package ru.telbevia.core_ui

/**
 * The count a plural string is chosen by and shows; a missing count reads as 0.
 */
val Int?.pluralQuantity: Int
    get() = this ?: 0
