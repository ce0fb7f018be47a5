/*
 * History-item callback that gives the presenter's applySearchHistoryItem the chosen string
 * together with the search view's current text.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

internal class SearchProductsFragmentSearchConcatAdapter3(private val fragment:
    SearchProductsFragment) : Function1<String, Unit> {
  internal fun onSearchTextEntered(searchString: String) {
    fragment.presenter.applySearchHistoryItem(searchString,
        fragment.binding.toolbar.searchViewCustom.query.toString())
  }

  public override operator fun invoke(searchString: String) {
    onSearchTextEntered(searchString)
  }
}
