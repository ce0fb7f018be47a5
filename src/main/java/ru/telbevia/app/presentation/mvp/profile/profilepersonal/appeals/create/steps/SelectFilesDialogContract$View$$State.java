/*
 * Moxy view state for the file-selection dialog's View contract, holding no commands to queue or
 * replay.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class SelectFilesDialogContract$View$$State extends MvpViewState<SelectFilesDialogContract.View> implements SelectFilesDialogContract.View {
}
