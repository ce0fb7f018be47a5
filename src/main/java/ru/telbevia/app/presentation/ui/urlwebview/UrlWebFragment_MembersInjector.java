/*
 * Hands a UrlWebPresenter to a UrlWebFragment by assigning it to the fragment's presenter field,
 * overwriting any previous value.
 */
package ru.telbevia.app.presentation.ui.urlwebview;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.urlwebview.UrlWebPresenter;

public abstract class UrlWebFragment_MembersInjector implements MembersInjector<UrlWebFragment> {
  public static void injectPresenter(UrlWebFragment instance, UrlWebPresenter presenter) {
    instance.presenter = presenter;
  }
}
