/*
 * Handles a tapped suggestion: it calls triggerInitialLoad, updates the search view, then requests
 * products with SearchMethod.SUGGEST.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.SearchMethod

internal class SearchProductsFragmentSearchConcatAdapter4(private val fragment:
    SearchProductsFragment) : Function1<String, Unit> {
  internal fun onSuggestionClicked(suggestion: String) {
    fragment.triggerInitialLoad()
    // Captured before applySearchQuery, so it holds the text shown before the suggestion; unlike
    // SearchProductsFragmentSearchConcatAdapter2, suppressNextQuery is never set here.
    val currentQuery = fragment.binding.toolbar.searchViewCustom.query.toString()
    fragment.applySearchQuery(suggestion)
    fragment.presenter.getProductsBySearchString(suggestion, currentQuery, SearchMethod.SUGGEST, true,
        fragment.pendingSearchFromIntent)
  }

  public override operator fun invoke(suggestion: String) {
    onSuggestionClicked(suggestion)
  }
}
