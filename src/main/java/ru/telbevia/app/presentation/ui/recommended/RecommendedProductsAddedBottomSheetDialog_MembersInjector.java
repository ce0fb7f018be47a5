/*
 * Sets the presenter field of RecommendedProductsAddedBottomSheetDialog. injectMembers draws one
 * presenter from presenterProvider per call and assigns it through the static injectPresenter.
 */
package ru.telbevia.app.presentation.ui.recommended;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedProductsAddedBottomSheetDialog_MembersInjector implements MembersInjector<RecommendedProductsAddedBottomSheetDialog> {
  private final Provider<RecommendedProductsAddedPresenter> presenterProvider;

  public RecommendedProductsAddedBottomSheetDialog_MembersInjector(Provider<RecommendedProductsAddedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecommendedProductsAddedBottomSheetDialog instance) {
    // The provider is asked again on each injectMembers call, so injecting the same dialog twice
    // replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecommendedProductsAddedBottomSheetDialog instance,
      RecommendedProductsAddedPresenter presenter) {
    instance.presenter = presenter;
  }
}
