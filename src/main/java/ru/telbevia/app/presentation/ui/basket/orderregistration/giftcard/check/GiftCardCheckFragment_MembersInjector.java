/*
 * Static helper that stores the assisted factory in the GiftCardCheckFragment's factory field. The
 * fragment later uses it to obtain a view-model factory with its runtime values.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check;

import dagger.MembersInjector;

public abstract class GiftCardCheckFragment_MembersInjector
    implements MembersInjector<GiftCardCheckFragment> {
  public static void injectFactory(GiftCardCheckFragment instance,
      GiftCardCheckViewModel.GiftCardViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
