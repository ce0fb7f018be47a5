package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.InjectViewState

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class SelectFilesDialogPresenter(
    private val interactor: CreateAppealInteractor
) : BasePresenter<SelectFilesDialogContract.View>() {

    /**
     * Passes the list to the interactor unchanged. Elements are typed Any, so no check happens
     * here.
     */
    fun addFiles(list: List<Any>) {
        interactor.addFiles(list)
    }
}
