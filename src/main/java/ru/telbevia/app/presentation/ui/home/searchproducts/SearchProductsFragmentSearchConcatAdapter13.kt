/*
 * Opens product details from a search result and chooses the page type from the presenter's
 * retail-source flag and the fragment's current query.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter13(private val fragment:
    SearchProductsFragment) : Function3<ProductSmall, String?, String?, Unit> {
  internal fun onSearchProductClicked(
    item: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // Clears the fragment's ignoreSameQuery flag before navigating.
    fragment.ignoreSameQuery = false
    // A blank query means the product came from the empty-search screen.
    val page = if (fragment.presenter.isRetailSourceEnabled()) {
      // Example: with the flag on, a query of "  " is blank and gives SearchNull, while "milk"
      // gives Search; with the flag off, the query is never read.
      if (fragment.currentQuery.isBlank()) PageType.SearchNull else PageType.Search
    } else {
      PageType.SearchByText
    }
    // detailsSource is passed through as the source argument.
    fragment.presenter.openProductDetails(item.articul, item.id, page, detailsSource)
  }

  public override operator fun invoke(
    item: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onSearchProductClicked(item, detailsSource, addToCartSourceV3)
  }
}
