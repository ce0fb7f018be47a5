/*
 * Holds a review photo's optional id, its local file and its upload status, and orders photos by
 * id, then file, then status.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import java.io.File
import ru.telbevia.app.presentation.utills.extension.orZeroInt

data class ImageData(
    var id: Int? = null,
    val file: File,
    var status: ImageStatus
) : kotlin.Comparable<ImageData> {

    override fun compareTo(other: ImageData): Int {
        // When this id is null the chain goes straight to the file comparison. A 0 at any step
        // falls through to the next field.
        return id?.compareTo(other.id.orZeroInt()).takeIf { it != 0 }
            ?: file.compareTo(other.file).takeIf { it != 0 }
            ?: status.compareTo(other.status)
    }
}
