/*
 * One static helper that assigns a MyCardsPresenter to the presenter field of a given
 * MyCardsFragment; a null argument is simply stored.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards.MyCardsPresenter;

public abstract class MyCardsFragment_MembersInjector implements MembersInjector<MyCardsFragment> {
  public static void injectPresenter(MyCardsFragment instance, MyCardsPresenter presenter) {
    instance.presenter = presenter;
  }
}
