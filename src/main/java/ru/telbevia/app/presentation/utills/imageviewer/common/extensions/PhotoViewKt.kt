/*
 * Resets a PhotoView's zoom to its minimum scale, optionally animated.
 */
package ru.telbevia.app.presentation.utills.imageviewer.common.extensions

import ru.telbevia.app.presentation.utills.photoview.PhotoView

fun PhotoView.zoomToMinimum(animated: Boolean) {
    return setScale(minimumScale, animated)
}
