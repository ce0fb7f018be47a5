/*
 * Three-argument product callback that calls the presenter's updateFavorites and shows no snackbar
 * afterwards.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter18(private val fragment:
    SearchProductsFragment) : Function3<ProductSmall, String?, String?, Unit> {
  internal fun onSuggestedProductClicked(
    item: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // Passes true as the flag and addToCartSourceV3, not detailsSource, as the source; adapters 10
    // and 19 pass false.
    fragment.presenter.updateFavorites(item, true, addToCartSourceV3)
  }

  public override operator fun invoke(
    item: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onSuggestedProductClicked(item, detailsSource, addToCartSourceV3)
  }
}
