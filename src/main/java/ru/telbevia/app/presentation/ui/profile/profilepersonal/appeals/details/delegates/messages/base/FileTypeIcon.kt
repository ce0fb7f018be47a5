/*
 * Icon kinds an attachment can carry: image, PDF, document, video, text and RTF.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base

enum class FileTypeIcon {
    IMAGE, PDF, DOC, VIDEO, TXT, RTF
}
