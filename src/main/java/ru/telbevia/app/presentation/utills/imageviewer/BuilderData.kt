/*
 * Holds the settings for an image viewer: the images with the loader that draws them, plus mutable
 * options with defaults (start at index 0, black background, zoom, transition and swipe all on).
 */
package ru.telbevia.app.presentation.utills.imageviewer

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import ru.telbevia.app.presentation.utills.imageviewer.listeners.OnDismissListener
import ru.telbevia.app.presentation.utills.imageviewer.listeners.OnImageChangeListener
import ru.telbevia.app.presentation.utills.imageviewer.loader.ImageLoader

class BuilderData<T>(
    val images: List<T>,
    val imageLoader: ImageLoader<T>
) {

    var currentPosition = 0
    var startPosition = 0
    var imageChangeListener: OnImageChangeListener? = null
    var transitionImage: ImageView? = null
    var transitionView: View? = null
    var backgroundColor = Color.BLACK
    var dismissListener: OnDismissListener? = null
    /**
     * The array reference is fixed, but its four entries, all zero at first, can be overwritten in
     * place.
     */
    val insets: IntArray = intArrayOf(0, 0, 0, 0)

    var zoomEnabled: Boolean = true
    var transitionEnabled: Boolean = true
    var swipeEnabled: Boolean = true
}
