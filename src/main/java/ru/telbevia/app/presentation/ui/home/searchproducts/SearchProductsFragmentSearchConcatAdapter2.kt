/*
 * Handles a submitted history string: it updates the fragment's flag and search view, then
 * requests products with SearchMethod.HISTORY.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.SearchMethod

internal class SearchProductsFragmentSearchConcatAdapter2(private val fragment:
    SearchProductsFragment) : Function1<String, Unit> {
  internal fun onSearchSubmitted(searchString: String) {
    // Read before applySearchQuery runs, so it holds the text shown before this submission.
    val currentQuery = fragment.binding.toolbar.searchViewCustom.query.toString()
    if (currentQuery != searchString) {
      // Set only when the texts differ; for example, the view shows "tea" and "tea cups" is
      // submitted.
      fragment.suppressNextQuery = true
    }
    fragment.triggerInitialLoad()
    fragment.applySearchQuery(searchString)
    fragment.presenter.getProductsBySearchString(searchString, currentQuery, SearchMethod.HISTORY, true,
        fragment.pendingSearchFromIntent)
  }

  public override operator fun invoke(searchString: String) {
    onSearchSubmitted(searchString)
  }
}
