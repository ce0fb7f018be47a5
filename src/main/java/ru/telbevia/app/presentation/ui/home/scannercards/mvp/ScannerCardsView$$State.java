package ru.telbevia.app.presentation.ui.home.scannercards.mvp;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * This declares no view commands of its own; everything comes from MvpViewState.
 */
public class ScannerCardsView$$State extends MvpViewState<ScannerCardsView> implements ScannerCardsView {
}
