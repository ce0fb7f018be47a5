/*
 * Checks files picked for an appeal message against a total-size limit and a count limit. Accepted
 * files become an outgoing attachment message through editMessageContentBuilder and are sent with
 * interactor.editMessage. Loading is shown while the send runs, and both success and failure close
 * the view through dismiss.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageEditor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.Attachment
import timber.log.Timber
import java.io.File

@InjectViewState
class AppealFileMessagePresenter(
  private val interactor: MessageEditor,
  private val editMessageContentBuilder: AppealEditMessageContentBuilder
) : BasePresenter<AppealFileMessagesContract.View>() {

  fun onFilesSelected(list: List<File>) {
    when {
      // Size is checked before count, so 12 files totalling 30 MiB give only the size error; an
      // empty list passes both checks.
      isFileSizeTooBig(list) -> viewState.showFileToBigError()
      isTooManyFiles(list) -> viewState.showTooManyFilesError()
      else -> {
        // If the builder yields no attachments, the method returns without sending and without any
        // error on the view.
        val attachments = editMessageContentBuilder.toAttachments(list)
          .takeIf(::hasAttachments)
          ?: return
        val messageModel = toMessageModel(attachments)

        sendMessage(messageModel)
      }
    }
  }

  private fun isFileSizeTooBig(files: List<File>): Boolean {
    val filesSizeSum = files.fold(0L) { acc, next -> acc + next.length() }

    // The limit is 25 * 1024 * 1024 = 26,214,400 bytes and the test is >=, so a total of exactly
    // that many bytes is rejected.
    return filesSizeSum >= 25 * 1024 * 1024
  }

  private fun isTooManyFiles(files: List<File>): Boolean {
    // Ten files pass; eleven are rejected.
    return files.size > 10
  }

  private fun toMessageModel(attachments: List<Attachment>): MessageModel {
    val models = attachments.map { it.model }

    return MessageModel.OutgoingAttachmentMessage(attachments = models)
  }

  private fun hasAttachments(attachments: List<Attachment>): Boolean {
    return attachments.isNotEmpty()
  }

  private fun sendMessage(model: MessageModel) {
    val disposable = interactor.editMessage(model)
      .doOnSubscribe { viewState.showLoading() }
      .doOnComplete { viewState.hideLoading() }
      .subscribeBy(
        onError = { onSendError(it, model) },
        onComplete = { onSendSuccess(model) }
      )

    compositeDisposable.add(disposable)
  }

  private fun onSendSuccess(model: MessageModel) {
    Timber.d("Message send success! Message is $model")

    viewState.dismiss()
  }

  private fun onSendError(throwable: Throwable, model: MessageModel) {
    Timber.e(throwable, "Message send error! Message is $model")

    viewState.dismiss()
  }

  companion object
}
