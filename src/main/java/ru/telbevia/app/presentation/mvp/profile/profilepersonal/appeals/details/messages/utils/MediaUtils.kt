/*
 * Chooses a file type icon for a path by case-insensitive substring checks against the image and
 * video extension lists, then the pdf, txt and rtf keywords, with DOC as the fallback.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.utils

import java.io.File
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.FileTypeIcon

private val IMAGE_EXTENSIONS = listOf("jpg", "jpeg", "png", "gif", "bmp")
private val VIDEO_EXTENSIONS = listOf("mp4", "avi", "mpeg")

/**
 * The absolute path is matched, so parent directory names take part too.
 */
fun getFileTypeIcon(file: File): FileTypeIcon = getFileTypeIconForPath(file.absolutePath)

/**
 * The first match wins and the text may occur anywhere in the path, so "/rtf/clip.mp4" gives
 * VIDEO, since video is checked before RTF.
 */
fun getFileTypeIconForPath(filePath: String): FileTypeIcon = when {
  filePath.run { isImage(this) } -> FileTypeIcon.IMAGE
  filePath.run { isVideo(this) } -> FileTypeIcon.VIDEO
  filePath.isPdf() -> FileTypeIcon.PDF
  filePath.isTxt() -> FileTypeIcon.TXT
  filePath.isRtf() -> FileTypeIcon.RTF
  else -> FileTypeIcon.DOC
}

private fun String.isRtf(): Boolean = this.lowercase().contains("rtf")
private fun String.isTxt(): Boolean = this.lowercase().contains("txt")
private fun String.isPdf(): Boolean = this.lowercase().contains("pdf")

private fun isVideo(filePath: String): Boolean = VIDEO_EXTENSIONS.any { filePath.lowercase().contains(it) }

private fun isImage(filePath: String): Boolean = IMAGE_EXTENSIONS.any { filePath.lowercase().contains(it) }
