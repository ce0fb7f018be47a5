/*
 * Pairs a model with its products and a read-only loading flag.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration

data class AdapterServiceModel<T, R>(
    val model: T,
    val products: R,
    private val loading: Boolean
) {
    val isLoading
        get() = loading
}
