/*
 * Injects a PageCategoriesFragment with its presenter. On each injectMembers call the single
 * stored provider is asked for an instance, and the static setter writes it into the fragment's
 * presenter field.
 */
package ru.telbevia.app.presentation.ui.catalog.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.catalog.categories.PageCategoriesPresenter;

public final class PageCategoriesFragment_MembersInjector implements MembersInjector<PageCategoriesFragment> {
  private final Provider<PageCategoriesPresenter> presenterProvider;

  public PageCategoriesFragment_MembersInjector(Provider<PageCategoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PageCategoriesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PageCategoriesFragment fragment, PageCategoriesPresenter presenter) {
    // Overwrites any earlier presenter without checks.
    fragment.presenter = presenter;
  }
}
