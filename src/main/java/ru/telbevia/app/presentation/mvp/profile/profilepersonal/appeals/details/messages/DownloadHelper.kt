/*
 * Declares one operation that turns a message attachment into an RxJava Single whose result type
 * is left open.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import io.reactivex.Single
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

interface DownloadHelper {
    fun downloadAttachment(attachment: MessageModel.Attachment): Single<*>
}
