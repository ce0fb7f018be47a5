/*
 * Assigns the SearchProductsPresenter, a type from the mvp package rather than this ui package, to
 * the fragment's presenter field.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.home.searchproducts.SearchProductsPresenter;

public abstract class SearchProductsFragment_MembersInjector implements MembersInjector<SearchProductsFragment> {
  public static void setPresenter(SearchProductsFragment instance,
      SearchProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
