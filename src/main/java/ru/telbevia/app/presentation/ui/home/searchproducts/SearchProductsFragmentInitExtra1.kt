package ru.telbevia.app.presentation.ui.home.searchproducts

import androidx.fragment.app.Fragment
import ru.telbevia.domain.models.analytic.SelectorMethods

// Reads a SelectorMethods argument, falling back to the default for a missing or mistyped value.
public class SearchProductsFragmentInitExtra1<T>(
  private val fragment: Fragment,
  private val key: String,
  private val defaultValue: T
) : Function0<T> {
  public override operator fun invoke(): T {
    // This is null when the fragment has no arguments bundle.
    val value = fragment.arguments?.get(key)
    // A value of another type becomes null here, so the default is returned instead of a cast
    // failure.
    @Suppress("UNCHECKED_CAST") val result = (value as? SelectorMethods) as T?
    return result ?: defaultValue
  }
}
