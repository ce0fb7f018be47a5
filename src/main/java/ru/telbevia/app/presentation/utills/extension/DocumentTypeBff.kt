package ru.telbevia.app.presentation.utills.extension

// расширения документов, с которыми файл отправляется в BFF
enum class DocumentTypeBff(
    val value: String
) {
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    TXT("txt"),
    XLS("xls"),
    XLSX("xlsx")
}
