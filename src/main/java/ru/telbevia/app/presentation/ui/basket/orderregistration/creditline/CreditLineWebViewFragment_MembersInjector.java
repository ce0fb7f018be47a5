/*
 * Two independent static helpers, each of which writes one field of a CreditLineWebViewFragment:
 * the InitHolder or the presenter. Neither reads the other's field, so they can run in either
 * order.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.creditline;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline.CreditLineWebViewPresenter;

public abstract class CreditLineWebViewFragment_MembersInjector
    implements MembersInjector<CreditLineWebViewFragment> {
  public static void injectInitHolder(CreditLineWebViewFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  /**
   * Separate from injectInitHolder, so calling only one of the two leaves the other field at
   * whatever value it already had.
   */
  public static void injectPresenter(CreditLineWebViewFragment instance,
      CreditLineWebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
