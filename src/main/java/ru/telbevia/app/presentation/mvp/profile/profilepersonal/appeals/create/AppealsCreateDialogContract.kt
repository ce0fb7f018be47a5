/*
 * Declares the contract of the appeal-creation dialog: a View whose methods the presenter calls
 * through a Moxy view state, and a Router that moves between the dialog's steps and its result
 * screens.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State.SendingError

interface AppealsCreateDialogContract {

    /**
     * Applies to every method of View. Each call replaces any earlier queued call of the same
     * method, and the queue is replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView, SelectDialogContract.ButtonStateRenderer {
        fun showSteps(steps: List<Step>)

        fun showCommentError()

        fun hideCommentError()

        fun showAttachmentsEmptyError()

        fun hideAttachmentsError()

        fun showAttachmentErrors(errors: List<SendingError>)

        fun showProgress()

        fun hideProgress()

        /**
         * Takes the message text ready for display, not an error object.
         */
        fun showErrorMessage(error: String)

        fun dismiss()

        fun dismissNow()
    }

    interface Router {
        fun toSelectFiles()
        fun toCacheAndCarryStep1(isOrderPreselected: Boolean)
        fun toCacheAndCarryStep2(isOrderPreselected: Boolean)
        fun toNotPayed(isOrderPreselected: Boolean)
        fun toSelectPlace()
        fun toSelectOrder()
        fun toSelectProblem()
        fun toSelectClaim()
        fun toSelectProducts()
        fun toAlreadyExists(appealId: String)
        fun toDone(appealId: String)
        fun toFirstLineSupport()
        fun toFinalise()
    }
}
