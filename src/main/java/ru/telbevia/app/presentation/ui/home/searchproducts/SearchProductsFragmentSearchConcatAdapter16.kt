/*
 * No-argument callback that has the fragment's presenter run trackSearchInput.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

internal class SearchProductsFragmentSearchConcatAdapter16(private val fragment:
    SearchProductsFragment) : Function0<Unit> {
  public override operator fun invoke() {
    fragment.presenter.trackSearchInput()
  }
}
