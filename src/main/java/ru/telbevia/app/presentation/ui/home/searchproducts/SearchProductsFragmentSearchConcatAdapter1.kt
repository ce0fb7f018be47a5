/*
 * No-argument callback that asks the fragment's presenter to reset the search.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

internal class SearchProductsFragmentSearchConcatAdapter1(private val fragment:
    SearchProductsFragment) : Function0<Unit> {
  public override operator fun invoke() {
    fragment.presenter.resetSearch()
  }
}
