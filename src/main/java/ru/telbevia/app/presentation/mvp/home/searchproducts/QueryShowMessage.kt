/*
 * Passes any error message string unchanged to the presenter's view state for display.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

/**
 * Показывает сообщение об ошибке.
 */
private class QueryShowMessage(
  private val presenter: SearchProductsPresenter
) : (String) -> Unit {
  override fun invoke(message: String) {
    presenter.viewState.showError(message)
  }
}
