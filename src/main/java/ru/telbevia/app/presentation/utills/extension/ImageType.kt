package ru.telbevia.app.presentation.utills.extension

// список допустимых типов изображений
enum class ImageType(
    val value: String
) {
    /**
     * Compared by exact equality with the extension, so jpg and jpeg are listed separately.
     */
    PNG("png"),
    JPG("jpg"),
    JPEG("jpeg")
}
