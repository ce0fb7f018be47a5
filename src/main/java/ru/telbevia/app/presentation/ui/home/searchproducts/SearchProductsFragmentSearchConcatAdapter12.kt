/*
 * Four-argument product callback that passes the product and detailsSource on to the presenter's
 * updateBasketFromRecoBlockBff.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter12(private val fragment:
    SearchProductsFragment) : Function4<ProductSmall, Boolean, String?, String?, Unit> {
  internal fun onProductOpened(
    product: ProductSmall,
    isFavorite: Boolean,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // With only four arguments, the presenter's four-argument form or default is used, unlike the
    // trailing true in SearchProductsFragmentSearchConcatAdapter11.
    fragment.presenter.updateBasketFromRecoBlockBff(product, detailsSource, 0, 0)
  }

  public override operator fun invoke(
    product: ProductSmall,
    isFavorite: Boolean,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onProductOpened(product, isFavorite, detailsSource, addToCartSourceV3)
  }
}
