/*
 * Assigns a CardRegistrationPresenter to the presenter field of a CardRegistrationFragment in one
 * static call, with no null check.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.cardregistration;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.CardRegistrationPresenter;

public abstract class CardRegistrationFragment_MembersInjector implements MembersInjector<CardRegistrationFragment> {
  public static void injectPresenter(CardRegistrationFragment instance,
      CardRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
