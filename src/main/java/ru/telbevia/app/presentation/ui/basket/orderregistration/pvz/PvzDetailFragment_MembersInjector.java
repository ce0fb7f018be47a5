/*
 * Holds only a static setter that stores a PvzDetailPresenter in the fragment's presenter field,
 * and callers supply the instance.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz.PvzDetailPresenter;

public abstract class PvzDetailFragment_MembersInjector implements MembersInjector<PvzDetailFragment> {
  public static void injectPresenter(PvzDetailFragment fragment, PvzDetailPresenter presenter) {
    fragment.presenter = presenter;
  }
}
