/*
 * Downloads a remote message attachment through the system DownloadManager and reports how it
 * ended. downloadAttachment wraps the work in a Single that runs on the IO scheduler and delivers
 * on the main one. Inside it, enqueueDownload builds the request and hands it to the manager.
 * pollDownload then keeps calling queryStatus for that download id until the status leaves
 * IN_PROGRESS or the subscriber disposes. The file is saved in the app's external Downloads
 * folder, and the system shows a notification when it completes.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.DownloadHelper
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.DownloadingStatus
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.utils.Util
import timber.log.Timber

class DownloadHelperImpl(
        private val appContext: Context,
        private val preferenceStorage: PreferenceStorage,
        private val schedulersProvider: SchedulersProvider
) : DownloadHelper {
    companion object {
        /**
         * Compared against the cursor's status column to recognise a finished download.
         */
        private const val downloadedStatusCode = 8
    }

    private val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Reads the manager's row for one id and maps it to DOWNLOADED, ERROR or IN_PROGRESS. A
     * missing row or any exception thrown by the query also gives ERROR, which ends polling.
     */
    private fun queryStatus(downloadId: Long): DownloadingStatus {
        return try {
            val query = DownloadManager.Query().apply { setFilterById(downloadId) }
            downloadManager.query(query).use {
                it.run {
                    if (moveToFirst()) {
                        when (getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            downloadedStatusCode -> DownloadingStatus.DOWNLOADED
                            DownloadManager.STATUS_FAILED -> DownloadingStatus.ERROR
                            else -> DownloadingStatus.IN_PROGRESS
                        }
                    } else {
                        DownloadingStatus.ERROR
                    }
                }
            }
        } catch (e: Exception) {
            DownloadingStatus.ERROR
        }
    }

    private fun pollDownload(attachment: MessageModel.Attachment, emitter: SingleEmitter<DownloadingStatus>) {
        val downloadId = enqueueDownload(attachment)
        var status = DownloadingStatus.IN_PROGRESS
        // Disposing the subscriber ends the loop early; the final onSuccess then goes to a
        // disposed emitter, which RxJava ignores.
        while (!emitter.isDisposed && status == DownloadingStatus.IN_PROGRESS) {
            status = queryStatus(downloadId)
        }
        emitter.onSuccess(status)
    }

    private fun enqueueDownload(attachment: MessageModel.Attachment): Long {
        // Only Remote attachments can be fetched. A Local one throws, and because this runs inside
        // Single.create the exception reaches the subscriber as an error.
        when (attachment) {
            is MessageModel.Attachment.Local -> throw IllegalStateException("Can not download local file!")
            is MessageModel.Attachment.Remote -> {
                // File id and type are joined with no separator, so any dot must already be part
                // of fileType.
                val fileName = attachment.fileId + attachment.fileType
                val consumerId = preferenceStorage.testingHost
                val uuid = Util.getDeviceId(appContext)
                val token = preferenceStorage.userPhone ?: ""
                val url = "https://$consumerId/api/v2/axws/?alias=comment_file_render&fileId=${attachment.fileId}&device_id=$uuid&token=$token"

                // The token is left out of the log
                Timber.d("try to download - ${url.substringBefore("&token=")} \r\n to $fileName")

                val request = DownloadManager.Request(Uri.parse(url))
                        .setTitle(appContext.getString(R.string.app_name))
                        .setDescription(appContext.getString(R.string.splash_load_status))
                        .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                return downloadManager.enqueue(request)
            }
        }
    }

    override fun downloadAttachment(attachment: MessageModel.Attachment): Single<DownloadingStatus> {
        return Single.create<DownloadingStatus> { pollDownload(attachment, it) }
                .subscribeOn(schedulersProvider.getIoScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
    }

}
