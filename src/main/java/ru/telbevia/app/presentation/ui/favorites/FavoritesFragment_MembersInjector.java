/*
 * Sets the FavoritesPresenter on a FavoritesFragment by direct field assignment; the presenter
 * arrives already built and is not created here.
 */
package ru.telbevia.app.presentation.ui.favorites;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.favorites.FavoritesPresenter;

public abstract class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  public static void setPresenter(FavoritesFragment instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
