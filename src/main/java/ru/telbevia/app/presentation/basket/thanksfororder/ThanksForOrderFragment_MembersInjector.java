/*
 * Static setters that store a ThanksForOrderFragment's view-model-factory Factory and its
 * YandexPayService, each by direct field assignment with no checks.
 */
package ru.telbevia.app.presentation.basket.thanksfororder;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;

public abstract class ThanksForOrderFragment_MembersInjector implements MembersInjector<ThanksForOrderFragment> {
  public static void injectViewModelFactory(ThanksForOrderFragment instance,
      ThanksForOrderViewModel.ThanksForOrderViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectYandexPayService(ThanksForOrderFragment instance,
      YandexPayService yandexPayService) {
    instance.yandexPayService = yandexPayService;
  }
}
