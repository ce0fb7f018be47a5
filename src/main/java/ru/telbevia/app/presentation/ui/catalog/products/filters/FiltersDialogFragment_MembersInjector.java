/*
 * Holds one static setter that writes a FiltersPresenter into the dialog fragment's presenter
 * field, without checks.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.products.filters.FiltersPresenter;

public abstract class FiltersDialogFragment_MembersInjector implements MembersInjector<FiltersDialogFragment> {
  public static void injectPresenter(FiltersDialogFragment fragment, FiltersPresenter presenter) {
    fragment.presenter = presenter;
  }
}
