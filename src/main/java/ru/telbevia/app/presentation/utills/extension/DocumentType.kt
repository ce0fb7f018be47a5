/*
 * Lowercase file extensions, one per constant, named like DocMimeType's constants.
 */
package ru.telbevia.app.presentation.utills.extension

// список допустимых типов документов
enum class DocumentType(
    val value: String
) {
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    TXT("txt"),
    XLS("xls"),
    XLSX("xlsx")
}
