/*
 * Singleton callback that takes three strings; invoke passes them to a handler with an empty body.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

internal object SearchProductsFragmentSearchConcatAdapter23 : Function3<String, String, String, Unit> {
  internal fun onUnusedEvent(one: String, two: String, three: String) {
  }

  public override operator fun invoke(one: String, two: String, three: String) {
    onUnusedEvent(one, two, three)
  }
}
