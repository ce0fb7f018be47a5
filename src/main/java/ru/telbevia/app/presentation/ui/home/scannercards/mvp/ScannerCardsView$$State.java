package ru.telbevia.app.presentation.ui.home.scannercards.mvp;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * This declares no view commands of its own; everything comes from MvpViewState, typed on Object.
 */
public class ScannerCardsView$$State extends MvpViewState<Object> implements MvpView {
}
