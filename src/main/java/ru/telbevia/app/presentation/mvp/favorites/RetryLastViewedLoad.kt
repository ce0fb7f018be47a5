/*
 * Retry action passed by LastViewedExceptionHandler that restarts the last viewed load.
 */
package ru.telbevia.app.presentation.mvp.favorites

internal class RetryLastViewedLoad(
    private val presenter: FavoritesPresenter
) : () -> Unit {
    override fun invoke() = presenter.callLoadLastViewedProducts()
}
