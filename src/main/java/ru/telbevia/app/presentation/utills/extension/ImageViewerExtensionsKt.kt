/*
 * Shows a full-screen, swipeable viewer for a list of image URLs, with an overlay that holds a
 * close button, a horizontal strip of images and a page indicator. buildImageSlider inflates the
 * overlay, makes the strip snap one page at a time, then builds the viewer, whose loader and
 * page-change listener call the private helpers below. The listener keeps the strip in step with
 * the viewer and reports the swipe direction, using a position it remembers between calls.
 */
package ru.telbevia.app.presentation.utills.extension

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.adapters.ProductImagesAdapter
import ru.telbevia.app.presentation.utills.imageviewer.StfalconImageViewer
import ru.telbevia.core_ui.getColorFromRes
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Spinner used as the placeholder while an image loads, drawn in the accent color; it is started
 * here so it already animates when shown.
 */
private fun createProgressDrawable(context: Context): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        strokeWidth = 10f
        centerRadius = 50f
        setColorSchemeColors(context.getColorFromRes(R.color.colorAccent))
        start()
    }
}

fun Fragment.buildImageSlider(
    images: List<String>,
    startPosition: Int = 0,
    onSwipe: (String, Int) -> Unit = { _, _ -> },
    onCloseSlider: () -> Unit = {}
) {
    // Nothing is shown when the fragment has no context. images must be non-empty because the
    // start position is reduced modulo its size, so with 5 images a startPosition of 7 opens image
    // 2.
    val context = context ?: return
    val view = layoutInflater.inflate(R.layout.image_viewer_backgrond, null)

    val closeButton = view.findViewById<ImageButton>(R.id.close)
    val horizontalRecyclerView = view.findViewById<RecyclerView>(R.id.costyl)
    horizontalRecyclerView.adapter =
        ProductImagesAdapter(ArrayList(images), false) {}
    horizontalRecyclerView.layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    PagerSnapHelper().attachToRecyclerView(horizontalRecyclerView)
    view.findViewById<ScrollingPagerIndicator>(R.id.indicator).attachToRecyclerView(horizontalRecyclerView)
    horizontalRecyclerView.scrollToPosition(startPosition % images.size)

    // The change listener captures this and updates it only after onSliderPageChanged runs, so
    // that call compares against the page shown before the change.
    var lastPosition = startPosition % images.size

    val viewer = StfalconImageViewer.Builder(context, images) { view, s ->
        loadImage(context, view, s as String)
    }
        .setImageChangeListener { _, position ->
            onSliderPageChanged(horizontalRecyclerView, images, lastPosition, onSwipe, position)
            lastPosition = position
        }
        .setOverlayEnabled(false)
        .setImageMargin(R.dimen.dimen_10)
        .setOverlayView(view)
        .setBackgroundColorResource(R.color.image_viewer_black)
        .setStartPosition(startPosition % images.size)
        .build()

    closeButton.setOnClickListener {
        onCloseClicked(onCloseSlider, viewer)
    }
    viewer.show()
}

private fun loadImage(context: Context, view: ImageView, s: String) {
    val previousImage = Coil.imageLoader(view.context)
    previousImage.enqueue(
        ImageRequest.Builder(view.context)
            .data(s)
            .target(view)
            .placeholder(createProgressDrawable(context)).build()
    )
}

private fun onSliderPageChanged(
    horizontalRecyclerView: RecyclerView,
    images: List<String>,
    lastPosition: Int,
    onSwipe: (String, Int) -> Unit,
    position: Int
) {
    horizontalRecyclerView.smoothScrollToPosition(position)
    // Moving from page 1 to page 2 reports swipe_left; moving back from 2 to 1, or staying on the
    // same page, reports swipe_right.
    if (position % images.size > lastPosition) {
        onSwipe("swipe_left", position)
    } else {
        onSwipe("swipe_right", position)
    }
}

private fun onCloseClicked(
    onCloseSlider: () -> Unit,
    stfalconImageViewer: StfalconImageViewer<String>
) {
    onCloseSlider()
    // The caller's callback runs before the viewer closes.
    stfalconImageViewer.close()
}
