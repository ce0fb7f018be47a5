/*
 * Declares a Moxy view for the file-selection step that adds no commands of its own.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView

interface SelectFilesDialogContract {
    interface View : MvpView
}
