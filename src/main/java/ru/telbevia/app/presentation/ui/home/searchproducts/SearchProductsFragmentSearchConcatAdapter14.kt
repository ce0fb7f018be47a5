package ru.telbevia.app.presentation.ui.home.searchproducts

/**
 * Singleton no-argument callback whose invocation performs no action at all.
 */
internal object SearchProductsFragmentSearchConcatAdapter14 : Function0<Unit> {
  public override operator fun invoke() {
  }
}
