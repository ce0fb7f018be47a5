/*
 * Maps each document request kind to its picker's MIME type wildcard.
 */
package ru.telbevia.app.presentation.utills.resultcontracts

enum class DocumentRequestType(val mimeType: String) {
    VIDEO("video/*"),
    DOCUMENTS("application/*")
}
