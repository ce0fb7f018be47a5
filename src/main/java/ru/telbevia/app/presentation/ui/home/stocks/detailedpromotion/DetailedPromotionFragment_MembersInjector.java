/*
 * Fills in the presenter field of an existing DetailedPromotionFragment. injectMembers asks the
 * held provider for a DetailedPromotionPresenter and hands it to the static injectPresenter, which
 * does the plain field write.
 */
package ru.telbevia.app.presentation.ui.home.stocks.detailedpromotion;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion.DetailedPromotionPresenter;

public final class DetailedPromotionFragment_MembersInjector implements MembersInjector<DetailedPromotionFragment> {
  private final Provider<DetailedPromotionPresenter> presenterProvider;

  public DetailedPromotionFragment_MembersInjector(Provider<DetailedPromotionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailedPromotionFragment instance) {
    // The provider is asked once per call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DetailedPromotionFragment instance, DetailedPromotionPresenter presenter) {
    instance.presenter = presenter;
  }
}
