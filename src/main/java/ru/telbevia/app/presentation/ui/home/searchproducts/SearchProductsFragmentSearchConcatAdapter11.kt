/*
 * Four-argument product callback that routes an add action to the presenter's
 * updateBasketFromRecoBlockBff.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter11(private val fragment:
    SearchProductsFragment) : Function4<ProductSmall, Boolean, String?, String?, Unit> {
  internal fun onProductAddClicked(
    product: ProductSmall,
    isFavorite: Boolean,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // Sends the product, detailsSource, two zeros and a trailing true;
    // SearchProductsFragmentSearchConcatAdapter12 makes the same call without the trailing true.
    fragment.presenter.updateBasketFromRecoBlockBff(product, detailsSource, 0, 0, true)
  }

  public override operator fun invoke(
    product: ProductSmall,
    isFavorite: Boolean,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onProductAddClicked(product, isFavorite, detailsSource, addToCartSourceV3)
  }
}
