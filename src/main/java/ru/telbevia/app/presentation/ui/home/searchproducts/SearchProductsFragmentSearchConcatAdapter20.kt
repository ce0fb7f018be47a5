/*
 * Two-argument product callback that forwards to the presenter's updateBasketFromRecoBlockBff.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter20(private val fragment:
    SearchProductsFragment) : Function2<ProductSmall, String?, Unit> {
  internal fun onProductAddedFromSearch(product: ProductSmall, detailsSource: String?) {
    // Uses the same arguments as SearchProductsFragmentSearchConcatAdapter11: the product,
    // detailsSource, two zeros and true.
    fragment.presenter.updateBasketFromRecoBlockBff(product, detailsSource, 0, 0, true)
  }

  public override operator fun invoke(product: ProductSmall, detailsSource: String?) {
    onProductAddedFromSearch(product, detailsSource)
  }
}
