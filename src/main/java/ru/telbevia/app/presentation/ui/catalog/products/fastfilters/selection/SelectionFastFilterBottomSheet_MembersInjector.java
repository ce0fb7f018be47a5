/*
 * Gives SelectionFastFilterBottomSheet its SelectionFastFilterPresenter with a single static
 * method. A repeated call overwrites the earlier presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection;

import dagger.MembersInjector;

public abstract class SelectionFastFilterBottomSheet_MembersInjector implements MembersInjector<SelectionFastFilterBottomSheet> {
  public static void injectPresenter(SelectionFastFilterBottomSheet instance,
      SelectionFastFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
