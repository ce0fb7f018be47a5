/*
 * Moxy view state for HelpView; it declares no commands to queue or replay.
 */
package ru.telbevia.app.presentation.mvp.profile.help;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class HelpView$$State extends MvpViewState<HelpView> implements HelpView {
}
