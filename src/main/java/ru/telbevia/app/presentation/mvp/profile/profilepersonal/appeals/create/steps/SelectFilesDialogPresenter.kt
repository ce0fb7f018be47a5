/*
 * Passes a list of files, each with a key, to the appeal interactor as local attachments; the
 * presenter keeps no state of its own.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import java.io.File
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class SelectFilesDialogPresenter(
    private val interactor: CreateAppealInteractor
) : BasePresenter<SelectFilesDialogContract.View>() {

    /**
     * Each picked file goes to the interactor under the key it was picked with.
     */
    fun addFiles(files: List<Pair<File, String>>) {
        // Each pair is destructured as (file, key), but LocalFile takes the key first, so the pair
        // (f, k) becomes LocalFile(k, f).
        interactor.addFiles(files.map { (file, key) -> AttachmentsManagerContract.LocalFile(key, file) })
    }
}
