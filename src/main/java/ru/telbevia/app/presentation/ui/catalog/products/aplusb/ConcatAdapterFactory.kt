/*
 * Holds a factory lambda that builds a new, empty ConcatAdapter each time it is called.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.recyclerview.widget.ConcatAdapter

private val ConcatAdapterFactory = { ConcatAdapter() }
