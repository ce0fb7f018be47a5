/*
 * Static helper that hands the fragment an assisted factory, stored in its factory field, which it
 * later uses to build a GiftCardApplyViewModel factory with runtime arguments.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply;

import dagger.MembersInjector;

public abstract class GiftCardApplyFragment_MembersInjector
    implements MembersInjector<GiftCardApplyFragment> {
  public static void injectFactory(GiftCardApplyFragment instance,
      GiftCardApplyViewModel.GiftCardViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
