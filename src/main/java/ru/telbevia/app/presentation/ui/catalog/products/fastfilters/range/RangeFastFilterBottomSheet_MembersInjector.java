/*
 * Injects a RangeFastFilterPresenter into RangeFastFilterBottomSheet through one static method
 * that assigns its presenter field directly.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range;

import dagger.MembersInjector;

public abstract class RangeFastFilterBottomSheet_MembersInjector implements MembersInjector<RangeFastFilterBottomSheet> {
  public static void injectPresenter(RangeFastFilterBottomSheet instance,
      RangeFastFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
