/*
 * Three-argument product callback that calls the presenter's updateFavorites and then shows the
 * favorites snackbar for the product.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter19(private val fragment:
    SearchProductsFragment) : Function3<ProductSmall, String?, String?, Unit> {
  internal fun onProductSelectedFromList(
    product: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // Passes false with addToCartSourceV3 as the source;
    // SearchProductsFragmentSearchConcatAdapter10 makes the same pair of calls but passes
    // detailsSource.
    fragment.presenter.updateFavorites(product, false, addToCartSourceV3)
    fragment.showFavoritesSnackFor(product.articul, product.id,
        product.name, product.categoryId, product.categoryTitle)
  }

  public override operator fun invoke(
    product: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onProductSelectedFromList(product, detailsSource, addToCartSourceV3)
  }
}
