/*
 * Moxy view-state holder that declares no commands, so it records and replays nothing.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class WebView360View$$State extends MvpViewState<MvpView> implements MvpView {
}
