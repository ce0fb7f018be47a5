/*
 * Opens product details with a fixed page type, unlike
 * SearchProductsFragmentSearchConcatAdapter13, which chooses one.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter22(private val fragment:
    SearchProductsFragment) : Function3<ProductSmall, String?, String?, Unit> {
  internal fun onSearchByTextClicked(
    item: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // Clears ignoreSameQuery first, just as SearchProductsFragmentSearchConcatAdapter13 does.
    fragment.ignoreSameQuery = false
    // The page type is always PageType.SearchByText, and addToCartSourceV3 is passed as the source
    // argument.
    fragment.presenter.openProductDetails(item.articul, item.id, PageType.SearchByText,
        addToCartSourceV3)
  }

  public override operator fun invoke(
    item: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onSearchByTextClicked(item, detailsSource, addToCartSourceV3)
  }
}
