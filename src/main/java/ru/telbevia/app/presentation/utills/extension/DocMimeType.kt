/*
 * Pairs each document kind with its MIME type string. Its constants share their names with
 * DocumentType, whose values are file extensions.
 */
package ru.telbevia.app.presentation.utills.extension

// MIME-типы допустимых документов
enum class DocMimeType(
    val mimeType: String
) {
    PDF("application/pdf"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    TXT("text/plain"),
    XLS("application/vnd.ms-excel"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
}
