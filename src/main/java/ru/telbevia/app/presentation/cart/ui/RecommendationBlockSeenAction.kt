/*
 * Callback that calls onRecommendationBlockSeen on the view model each time it is invoked, with no
 * arguments.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.mvvm.CartViewModel

internal class RecommendationBlockSeenAction(private val viewModel: CartViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRecommendationBlockSeen()
    }
}
