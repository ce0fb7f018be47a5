/*
 * Holds a lambda that takes no arguments and does nothing when invoked.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

private val AllProductsNoOpAction = {}
