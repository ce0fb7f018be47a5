/*
 * Three-argument product callback that first calls the presenter and then shows the favorites
 * snackbar.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchProductsFragmentSearchConcatAdapter10(private val fragment:
    SearchProductsFragment) : Function3<ProductSmall, String?, String?, Unit> {
  internal fun onProductClicked(
    product: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    // Passes false as the flag and detailsSource as the source; the presenter call runs before the
    // snackbar appears.
    fragment.presenter.updateFavorites(product, false, detailsSource)
    // The snackbar gets the product's articul, id, name, category id and category title.
    fragment.showFavoritesSnackFor(product.articul, product.id,
        product.name, product.categoryId, product.categoryTitle)
  }

  public override operator fun invoke(
    product: ProductSmall,
    detailsSource: String?,
    addToCartSourceV3: String?
  ) {
    onProductClicked(product, detailsSource, addToCartSourceV3)
  }
}
