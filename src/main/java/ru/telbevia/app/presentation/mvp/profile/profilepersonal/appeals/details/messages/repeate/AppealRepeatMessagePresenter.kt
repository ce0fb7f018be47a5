/*
 * Deletes or resends one message by id through the message processor, logging an analytics event
 * first. Only a completed operation dismisses the view. A failure is only logged, so the view
 * stays open for another try. Each subscription goes into the presenter's composite disposable.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageProcessor
import ru.telbevia.app.presentation.global.base.BasePresenter
import timber.log.Timber

@InjectViewState
class AppealRepeatMessagePresenter(
    private val interactor: MessageProcessor,
    private val analytics: Analytics
) : BasePresenter<AppealRepeatMessagesContract.View>() {

    private fun handleFail(throwable: Throwable) {
        Timber.e(throwable, "Message process error!")
    }

    private fun handleSuccess() {
        viewState.dismiss()
    }

    fun onDeleteMessageClicked(id: String) {
        analytics.trackChatErrorShown()

        // Both actions share handleFail and handleSuccess, so delete and resend end the same way.
        compositeDisposable += interactor.deleteMessage(id)
            .subscribeBy(onError = ::handleFail, onComplete = ::handleSuccess)
    }

    fun onSendMessageClicked(id: String) {
        analytics.trackPromoRefreshed()

        compositeDisposable += interactor.resendMessage(id)
            .subscribeBy(onError = ::handleFail, onComplete = ::handleSuccess)
    }
}
