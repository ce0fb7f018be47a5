package ru.telbevia.app.presentation.ui.catalog.categories;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.categories.PageCategoriesPresenter;

public final class PageCategoriesFragment_MembersInjector implements MembersInjector<PageCategoriesFragment> {
  /**
   * The presenter is stored without a null check, so null passes through unchanged.
   */
  public static void injectPresenter(PageCategoriesFragment fragment, PageCategoriesPresenter presenter) {
    fragment.presenter = presenter;
  }
}
