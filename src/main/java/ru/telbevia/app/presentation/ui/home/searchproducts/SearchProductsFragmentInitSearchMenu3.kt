/*
 * A singleton query-submit callback; its handler accepts a nullable query and does nothing with
 * it.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

internal object SearchProductsFragmentInitSearchMenu3 : Function1<String?, Unit> {
  public fun onQueryTextSubmit(query: String?) {
  }

  public override operator fun invoke(query: String?) {
    onQueryTextSubmit(query)
  }
}
