/*
 * Holds one static setter that stores a ScannerCardsPresenter in the fragment's presenter field,
 * and the caller supplies the instance.
 */
package ru.telbevia.app.presentation.ui.home.scannercards.ui;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.ui.home.scannercards.mvp.ScannerCardsPresenter;

public abstract class ScannerCardsFragment_MembersInjector implements MembersInjector<ScannerCardsFragment> {
  public static void injectPresenter(ScannerCardsFragment fragment, ScannerCardsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
