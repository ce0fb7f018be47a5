/*
 * Runs an appeal-creation dialog. It mirrors the interactor's step list into the view and enables
 * the commit button only while that list is non-empty. It routes step taps and the continue action
 * through the steps router. On commit it sends the last accepted comment and saves through the
 * interactor. Save results arrive on the main scheduler, where typed errors become view errors and
 * analytics events, and success dismisses the dialog and routes to the done screen. A separate
 * coroutine collects appeal events and closes the dialog at once when one is true.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import io.reactivex.rxkotlin.subscribeBy

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.EventField.ErrorAppealCreation.ERROR
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractorError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealResult
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter

import timber.log.Timber

@InjectViewState
class AppealsCreateDialogPresenter(
    private val analytics: Analytics,
    private val stepsRouter: AppealsCreateDialogContract.Router,
    private val interactor: CreateAppealInteractor,
    private val uiErrorHandler: UiErrorHandler,
    private val errorHandler: ErrorHandler,
    private val schedulersProvider: SchedulersProvider,
) : BasePresenter<AppealsCreateDialogContract.View>(), SelectDialogContract.OnCommitButtonCallback {

    /**
     * Holds the last comment that passed the length check, so onCommit sends that text even if
     * longer input was typed afterwards.
     */
    private var comment = ""

    init {
        compositeDisposable.add(
            interactor.observeSteps()
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(::handleState)
        )

        // The scope is kept in a local so the exception handler can launch its logging coroutine
        // on the same scope.
        val scope = presenterScope
        // Failures of the collecting coroutine are logged on the main dispatcher
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag("AppealsCreateDialogPresenter").d(throwable)
                }
            } + Dispatchers.Default
        ) {
            interactor.appealEvents().collect(::onCancelStep)
        }
    }

    override fun onBack() {
        viewState.dismiss()
    }

    override fun onExit() {
        viewState.dismiss()
    }

    fun onCommentChanged(comment: String) {
        // A 2,001-character string shows the error and returns before updateComment, so neither
        // the interactor nor the field changes; 2,000 characters pass.
        if (comment.length > 2_000) {
            viewState.showCommentError()
            return
        }
        viewState.hideCommentError()
        interactor.updateComment(comment)
        this.comment = comment
    }

    fun onRemoveFile(file: File) {
        interactor.removeFile(file)
    }

    fun onContinue() {
        analytics.trackAppealContinue()
        stepsRouter.toSelectFiles()
    }

    fun onStepSelected(step: Step) {
        when (step) {
            is Step.SelectOrder -> stepsRouter.toSelectOrder()
            is Step.SelectClaim -> stepsRouter.toSelectClaim()
            is Step.SelectPlace -> stepsRouter.toSelectPlace()
            is Step.SelectProblem -> stepsRouter.toSelectProblem()
            is Step.SelectProducts -> stepsRouter.toSelectProducts()
            else -> Unit
        }
    }

    override fun onCommit() {
        analytics.trackFiltersErrorShown()
        viewState.showProgress()
        // Sends the comment again right before saving so the interactor saves the last accepted
        // text.
        interactor.updateComment(comment)
        // subscribeOn runs the save on the IO scheduler, while observeOn delivers its result to
        // the view on the main scheduler; the disposable is kept with the step subscription.
        compositeDisposable.add(
            interactor.save()
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribeOn(schedulersProvider.getIoScheduler())
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = ::handleResult
                )
        )
    }

    /**
     * The three interactor error types each map to their own view error. Any other throwable goes
     * through errorHandler.mapError: a BusinessError routes to the already-exists screen with an
     * empty id and dismisses, and anything else is reported through showErrorMessage.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is CreateAppealInteractorError.CommentIsEmpty -> {
                analytics.trackErrorOccurred(ERROR.EMPTY_DESCRIPTION.value)
                viewState.showCommentError()
            }
            is CreateAppealInteractorError.AttachmentsIsEmpty -> {
                viewState.showAttachmentsEmptyError()
                analytics.trackErrorOccurred(ERROR.NO_ATTACHMENT.value)
            }
            is CreateAppealInteractorError.AttachmentsSendingError -> {
                viewState.showAttachmentErrors(throwable.errors)
            }
            else -> {
                when (errorHandler.mapError(throwable)) {
                    is ErrorWrapper.BusinessError -> {
                        stepsRouter.toAlreadyExists(appealId = "")
                        viewState.dismiss()
                    }
                    else -> uiErrorHandler.handle(throwable, viewState::showErrorMessage)
                }
            }
        }
    }

    private fun handleResult(result: CreateAppealResult) {
        // Clears progress and both inline errors first, so only the error that handleError then
        // shows remains visible.
        if (result is CreateAppealResult.Error) {
            viewState.hideProgress()
            viewState.hideCommentError()
            viewState.hideAttachmentsError()
            handleError(throwable = result.throwable)
        } else if (result is CreateAppealResult.Success) {
            viewState.dismiss()
            viewState.hideProgress()
            // A null appealId is passed on as an empty string.
            stepsRouter.toDone(appealId = result.data.appealId ?: "")
        }
    }

    private fun handleState(state: List<Step>) {
        viewState.showSteps(state)
        // An empty list disables the commit button, and a list with one or more steps enables it.
        viewState.renderCommitButtonState(
            buttonState = if (state.isEmpty()) SelectDialogContract.ButtonState.DISABLED else SelectDialogContract.ButtonState.ENABLED
        )
    }

    private fun onCancelStep(flag: Boolean) {
        // A false event is ignored, and the dialog stays open.
        if (flag) viewState.dismissNow()
    }

    companion object
}
