package ru.telbevia.app.presentation.mvp.home.searchproducts

/**
 * Выставляет состояние ошибки при неудачном запросе товаров.
 */
private class QueryErrorCallback(
  private val presenter: SearchProductsPresenter
) : (String) -> Unit {
  override fun invoke(it: String) {
    // The error text is ignored; the state keeps the last query.
    presenter.updateSearchState(isError = true, query = presenter.lastQuery)
  }
}
