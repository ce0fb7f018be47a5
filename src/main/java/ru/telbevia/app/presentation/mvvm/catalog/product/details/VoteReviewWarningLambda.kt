/*
 * One-argument function object that wraps each string it receives in ShowWarning and sends it as a
 * side effect through the view model.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowWarning

internal class VoteReviewWarningLambda(
    private val model: ProductDetailsViewModel
) : (String) -> Unit {

    override fun invoke(it: String) = showWarning(it)

    fun showWarning(it: String) {
        model.sendSideEffect(ShowWarning(it))
    }
}
