/*
 * One static helper that writes a MyOrdersPresenter into the presenter field of a
 * MyOrdersFragment; a null argument is stored as is.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersPresenter;

public abstract class MyOrdersFragment_MembersInjector implements MembersInjector<MyOrdersFragment> {
  public static void injectPresenter(MyOrdersFragment instance, MyOrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
