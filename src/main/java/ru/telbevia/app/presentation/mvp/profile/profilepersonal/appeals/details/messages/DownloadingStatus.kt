/*
 * Names three states of a download: running, finished and failed.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

enum class DownloadingStatus {
    IN_PROGRESS,
    DOWNLOADED,
    ERROR
}
