package ru.telbevia.app.presentation.ui.home.searchproducts

import androidx.fragment.app.Fragment

// Reads a String argument, falling back to the default for a missing or mistyped value.
public class SearchProductsFragmentOnCreateExtra1<T>(
  private val fragment: Fragment,
  private val key: String,
  private val defaultValue: T
) : Function0<T> {
  public override operator fun invoke(): T {
    val value = fragment.arguments?.get(key)
    // Both a non-String value and a missing bundle yield defaultValue, never a cast failure.
    @Suppress("UNCHECKED_CAST") val result = (value as? String) as T?
    return result ?: defaultValue
  }
}
