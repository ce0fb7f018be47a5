/*
 * Gives a SearchShopsFragment its SearchShopsPresenter by direct assignment, replacing any
 * presenter stored there before.
 */
package ru.telbevia.app.presentation.ui.home.shops.searchshops;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.home.shops.searchshops.SearchShopsPresenter;

public abstract class SearchShopsFragment_MembersInjector implements MembersInjector<SearchShopsFragment> {
  public static void setPresenter(SearchShopsFragment instance, SearchShopsPresenter presenter) {
    instance.presenter = presenter;
  }
}
