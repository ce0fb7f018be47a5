/*
 * Image MIME strings that mimeTypeToExtension maps to the jpg or png extension.
 */
package ru.telbevia.app.presentation.utills.extension

enum class ImageMimeType(
    val value: String
) {
    JPEG("image/jpeg"),
    JPG("image/jpg"),
    PNG("image/png")
}
