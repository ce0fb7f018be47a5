/*
 * Static setters that give a PaymentWebViewFragment the assisted factory for its view-model
 * factory, an InitHolder and the Screens navigation set, each by plain field assignment.
 */
package ru.telbevia.app.presentation.basket.paymentwebview;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.navigation_api.Screens;

public abstract class PaymentWebViewFragment_MembersInjector implements MembersInjector<PaymentWebViewFragment> {
  /**
   * The injected value is the nested Factory, not a ready view-model factory, so the fragment must
   * still call it with a URL and a SelectedPvz to get one. The target field is named factory even
   * though the setter's name says view-model factory.
   */
  public static void injectViewModelFactory(PaymentWebViewFragment instance,
      PaymentWebViewViewModel.PaymentWebViewViewModelFactory.Factory factory) {
    instance.factory = factory;
  }

  public static void injectInitHolder(PaymentWebViewFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  public static void injectScreens(PaymentWebViewFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
