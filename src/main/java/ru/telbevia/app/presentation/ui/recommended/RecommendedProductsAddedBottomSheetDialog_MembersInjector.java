package ru.telbevia.app.presentation.ui.recommended;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so that field must stay non-private.
 */
public final class RecommendedProductsAddedBottomSheetDialog_MembersInjector implements MembersInjector<RecommendedProductsAddedBottomSheetDialog> {
  public static void injectPresenter(RecommendedProductsAddedBottomSheetDialog instance,
      RecommendedProductsAddedPresenter presenter) {
    instance.presenter = presenter;
  }
}
