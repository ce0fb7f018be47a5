/*
 * Packages the view model's changeItemDelayedState call, with a fixed id and article, as a
 * no-argument function.
 */
package ru.telbevia.app.presentation.cart.mvvm

class ChangeItemDelayedStateAction(
    private val viewModel: CartViewModel,
    private val id: String,
    private val article: String
) : () -> Unit {

    override fun invoke() = viewModel.changeItemDelayedState(id, article)
}
