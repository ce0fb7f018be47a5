/*
 * Toolbar back callback that casts its untyped receiver to SearchProductsFragment and calls
 * onBackPressed on it, so any other receiver type fails with a ClassCastException.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

internal class SearchProductsFragmentInitToolbar1(private val receiver: Any) : Function0<Unit> {
  internal fun backPressed() {
    (receiver as SearchProductsFragment).onBackPressed()
  }

  public override operator fun invoke() {
    backPressed()
  }
}
