package ru.telbevia.app.presentation.ui.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Singleton callback that takes a product and an index; invoke forwards them to a handler with an
 * empty body, so nothing happens.
 */
internal object SearchProductsFragmentSearchConcatAdapter17 : Function2<ProductSmall, Int, Unit> {
  internal fun onProductIndexChanged(product: ProductSmall, index: Int) {
  }

  public override operator fun invoke(product: ProductSmall, index: Int) {
    onProductIndexChanged(product, index)
  }
}
