/*
 * Assigns Screens and a CreateAppealInteractor to an OrderCacheAndCarryStep1BottomSheetFragment
 * through two independent static setters. Unlike the step-2 injector, it sets no analytics or
 * initHolder field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.navigation_api.Screens;

public abstract class OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector implements MembersInjector<OrderCacheAndCarryStep1BottomSheetFragment> {
  public static void injectScreens(OrderCacheAndCarryStep1BottomSheetFragment instance,
      Screens screens) {
    instance.screens = screens;
  }

  /**
   * Passing null leaves the interactor field null.
   */
  public static void injectInteractor(OrderCacheAndCarryStep1BottomSheetFragment instance,
      CreateAppealInteractor interactor) {
    instance.interactor = interactor;
  }
}
