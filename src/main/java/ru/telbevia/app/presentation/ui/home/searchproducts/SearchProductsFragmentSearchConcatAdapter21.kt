/*
 * Three-argument product callback that calls the presenter's updateBasketFromRecoBlockBff with
 * four arguments.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter21(private val fragment:
    SearchProductsFragment) : Function3<ProductSmall, String?, String?, Unit> {
  internal fun onProductOpenedFromSearch(
    product: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // The source is addToCartSourceV3 rather than detailsSource, and no trailing flag is passed;
    // otherwise it matches SearchProductsFragmentSearchConcatAdapter12.
    fragment.presenter.updateBasketFromRecoBlockBff(product, addToCartSourceV3, 0, 0)
  }

  public override operator fun invoke(
    product: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onProductOpenedFromSearch(product, detailsSource, addToCartSourceV3)
  }
}
