/*
 * Full-screen image viewer shown in a Dialog. ImageViewerView pages through the images with
 * ImagesPagerAdapter and animates in from, and back out to, a thumbnail ImageView on screen.
 * Opening starts from the dialog's show callback. The back key, close() and a long enough swipe
 * each end in the view's onDismiss, which dismisses the dialog. The transition copies the
 * thumbnail's bitmap into an ImageView of its own and tweens its margins and size between two
 * rectangles; when that cannot be done, the viewer appears at once or slides away. isAnimating and
 * isClosing block touches meanwhile.
 */
package ru.telbevia.app.presentation.utills.imageviewer.viewer.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.imageviewer.BuilderData
import ru.telbevia.app.presentation.utills.imageviewer.common.extensions.addPageChangeListener
import ru.telbevia.app.presentation.utills.imageviewer.common.extensions.copyBitmapFrom
import ru.telbevia.app.presentation.utills.imageviewer.common.extensions.setAnimatorListener
import kotlin.math.abs
import kotlin.math.min

/**
 * Wraps the viewer view in a Dialog with the ImageViewerDialog_Default style. animateOpen carries
 * show()'s argument to the show callback.
 */
class ImageViewerDialog(context: Context, builderData: BuilderData<*>) {

    private val viewerView = ImageViewerView(context, builderData)
    private var animateOpen = true

    private val dialog = Dialog(context, R.style.ImageViewerDialog_Default).apply {
        setContentView(viewerView)
        // Both dimensions match the parent, so the viewer covers the window instead of taking the
        // dialog's default size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setOnKeyListener { _, keyCode, event -> onDialogKeyEvent(keyCode, event) }
        // open runs from the show callback, once the view is attached to the window, so it can
        // wait for layout and measure screen positions.
        setOnShowListener { viewerView.open(animateOpen) }
    }

    init {
        // This init runs after dialog's initialiser above, so the lambda captures a built dialog.
        // The view calls it when a close or swipe-out animation ends.
        viewerView.onDismiss = { dialog.dismiss() }
    }

    fun show(animate: Boolean) {
        // Read by the show listener, so it has to be set before dialog.show().
        animateOpen = animate
        dialog.show()
    }

    /**
     * Closes with the viewer's close animation; the dialog is dismissed once it ends.
     */
    fun close() {
        viewerView.close()
    }

    fun updateTransitionImage(imageView: ImageView?) {
        viewerView.updateTransitionImage(imageView)
    }

    private fun onDialogKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on the key release of an uncancelled press. Returning true consumes that
        // release, so the Dialog's own back handling does not dismiss it without the close
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP &&
            !event.isCanceled
        ) {
            viewerView.close()
            return true
        }
        return false
    }
}

/**
 * The viewer's content: the background, the pager of images (with swipe-to-dismiss), the image
 * used for the open and close transitions, and the overlay view on top.
 */
private class ImageViewerView(
    context: Context,
    private val data: BuilderData<*>
) : FrameLayout(context) {

    /**
     * Set by ImageViewerDialog and called when a closing transition or swipe-out animation
     * finishes.
     */
    var onDismiss: (() -> Unit)? = null

    private val backgroundView = View(context)
    private val dismissContainer = FrameLayout(context)
    private val imagesPager = ViewPager(context)
    private val transitionImageView = ImageView(context)
    /**
     * data.transitionView is laid over the pager, shown and hidden with it, and faded along with
     * the background during swipes.
     */
    private val overlayView: View? = data.transitionView
    /**
     * Thumbnail that the open and close transitions start from and return to.
     * updateTransitionImage can replace it at any time before closing.
     */
    private var externalTransitionImageView: ImageView? = data.transitionImage

    /**
     * Kept in step with the pager so imageChangeListener receives both the previous and the new
     * position.
     */
    private var currentPosition = data.currentPosition
    private var isAnimating = false
    private var isClosing = false

    /**
     * Platform touch slop: a move shorter than this never starts a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeStartX = 0f
    private var swipeStartY = 0f
    private var isSwiping = false

    init {
        backgroundView.setBackgroundColor(data.backgroundColor)
        addView(backgroundView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // insets give left, top, right and bottom in that order, as setPadding takes them. They
        // pad only the pager, so the background still fills the window.
        dismissContainer.setPadding(data.insets[0], data.insets[1], data.insets[2], data.insets[3])
        dismissContainer.addView(imagesPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(dismissContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        transitionImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        transitionImageView.visibility = View.GONE
        // Zero-sized until animateTransition sets its margins and size, and gone except while a
        // transition runs.
        addView(transitionImageView, LayoutParams(0, 0))

        // A View can have only one parent, so the overlay is removed from its previous parent
        // before it is added here.
        overlayView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        imagesPager.pageMargin = data.startPosition
        imagesPager.adapter = ImagesPagerAdapter(data)
        // Set after the adapter, so the pager has pages to move to.
        imagesPager.currentItem = currentPosition
        imagesPager.addPageChangeListener(onPageSelected = { position ->
            val previousPosition = currentPosition
            currentPosition = position
            data.imageChangeListener?.onImageChanged(previousPosition, position)
        })
    }

    fun updateTransitionImage(imageView: ImageView?) {
        externalTransitionImageView = imageView
    }

    fun open(animate: Boolean) {
        val external = externalTransitionImageView
        // The viewer shows at once when no animation is asked for, transitions are off, or there
        // is no thumbnail on screen.
        if (!animate || !data.transitionEnabled || external == null || !external.isShown) {
            showViewer()
            return
        }
        transitionImageView.copyBitmapFrom(external)
        // When copying leaves no drawable, there is nothing to animate, so the viewer is shown
        // directly.
        if (transitionImageView.drawable == null) {
            showViewer()
            return
        }
        // The pager and overlay stay hidden and the background transparent, so only the moving
        // image is seen until it arrives.
        setViewerVisible(false)
        backgroundView.alpha = 0f
        // Waits for layout because both rectangles depend on this view's size and position on
        // screen.
        doOnLayout {
            transitionImageView.visibility = View.VISIBLE
            backgroundView.animate().alpha(1f).setDuration(TRANSITION_DURATION).start()
            // Moves from the thumbnail's rectangle to the fitted one, then swaps the temporary
            // image for the real pager.
            animateTransition(externalRect(external), fittedRect()) {
                transitionImageView.visibility = View.GONE
                showViewer()
            }
        }
    }

    fun close() {
        // A second call while closing is ignored, so further back presses during the animation do
        // nothing.
        if (isClosing) return
        isClosing = true
        val external = externalTransitionImageView
        if (data.transitionEnabled && external != null && external.isShown) {
            // Copied again here, so the closing transition uses the thumbnail's current bitmap.
            transitionImageView.copyBitmapFrom(external)
        }
        if (!data.transitionEnabled || external == null || !external.isShown ||
            transitionImageView.drawable == null
        ) {
            // Without a usable thumbnail, the pages slide down by the view's full height instead.
            swipeOut(height.toFloat())
            return
        }
        // Pager and overlay hide, the background fades out and the image shrinks back onto the
        // thumbnail; the dialog closes only when that ends.
        setViewerVisible(false)
        transitionImageView.visibility = View.VISIBLE
        backgroundView.animate().alpha(0f).setDuration(TRANSITION_DURATION).start()
        animateTransition(fittedRect(), externalRect(external)) { onDismiss?.invoke() }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch is swallowed during an animation or a close, so neither the pager nor a new
        // swipe can start.
        if (isAnimating || isClosing) return true
        if (!data.swipeEnabled) return super.dispatchTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                swipeStartX = event.x
                swipeStartY = event.y
                isSwiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - swipeStartY
                // A swipe starts once a single finger has moved past the slop, and more vertically
                // than horizontally. For example, with a slop of 24, dy 30 and dx 10 start it,
                // while dx 40 does not.
                if (!isSwiping && event.pointerCount == 1 &&
                    abs(dy) > touchSlop && abs(dy) > abs(event.x - swipeStartX)
                ) {
                    isSwiping = true
                    // The children get a CANCEL copy so the pager drops the gesture it had begun.
                    // From here on, the events move the container instead, and the copy is
                    // recycled after use.
                    val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                }
                if (isSwiping) {
                    onSwipeMove(dy)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isSwiping) {
                isSwiping = false
                val translation = dismissContainer.translationY
                // More than a quarter of the height dismisses. On a 2000 px view, 600 px slides
                // the pages off in the direction of the swipe, and 400 px springs back.
                if (abs(translation) > height / SWIPE_DISMISS_PART) {
                    // Set here so touches stay blocked and close() does nothing while the
                    // swipe-out runs.
                    isClosing = true
                    swipeOut(if (translation > 0) height.toFloat() else -height.toFloat())
                } else {
                    // The spring-back animates the container itself, so the update listener only
                    // recomputes the alphas from its translation.
                    dismissContainer.animate().translationY(0f).setDuration(SWIPE_DURATION)
                        .setUpdateListener { onSwipeMove(dismissContainer.translationY, false) }
                        .start()
                }
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun onSwipeMove(translationY: Float, moveContainer: Boolean = true) {
        if (moveContainer) dismissContainer.translationY = translationY
        // Alpha falls linearly to 0 at half the height, so 500 px on a 2000 px view gives 0.5. A
        // height of 0 keeps full opacity rather than dividing by zero.
        val alpha = if (height == 0) 1f else 1f - min(1f, abs(translationY) / (height / 2f))
        backgroundView.alpha = alpha
        overlayView?.alpha = alpha
    }

    private fun swipeOut(translationY: Float) {
        // Blocks touches until the slide ends and onDismiss runs.
        isAnimating = true
        overlayView?.animate()?.alpha(0f)?.setDuration(SWIPE_DURATION)?.start()
        backgroundView.animate().alpha(0f).setDuration(SWIPE_DURATION).start()
        // setUpdateListener(null) drops a spring-back listener left on this animator, which would
        // otherwise keep resetting the alphas as the container moves.
        dismissContainer.animate()
            .translationY(translationY)
            .setDuration(SWIPE_DURATION)
            .setUpdateListener(null)
            .setAnimatorListener(onAnimationEnd = {
                isAnimating = false
                onDismiss?.invoke()
            })
            .start()
    }

    private fun showViewer() {
        // The opening path may have left the background at 0 or fading, so it is forced to full
        // opacity.
        backgroundView.alpha = 1f
        setViewerVisible(true)
    }

    private fun setViewerVisible(visible: Boolean) {
        // INVISIBLE instead of GONE keeps the pager and overlay in layout while they are hidden.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        dismissContainer.visibility = visibility
        overlayView?.visibility = visibility
    }

    private fun animateTransition(from: Rect, to: Rect, onEnd: () -> Unit) {
        isAnimating = true
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = TRANSITION_DURATION
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction
                transitionImageView.layoutParams =
                    (transitionImageView.layoutParams as LayoutParams).apply {
                        // Each edge moves linearly with the fraction. From (0,0)-(100,100) to
                        // (0,400)-(1000,1400), a fraction of 0.5 gives left 0, top 200, width 550
                        // and height 550. Reassigning layoutParams asks for a new layout every
                        // frame.
                        leftMargin = (from.left + (to.left - from.left) * fraction).toInt()
                        topMargin = (from.top + (to.top - from.top) * fraction).toInt()
                        width = (from.width() + (to.width() - from.width()) * fraction).toInt()
                        height = (from.height() + (to.height() - from.height()) * fraction).toInt()
                    }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before onEnd, so anything onEnd starts is not blocked by it.
                    isAnimating = false
                    onEnd()
                }
            })
            start()
        }
    }

    private fun externalRect(external: ImageView): Rect {
        // Both locations are screen coordinates, so subtracting this view's own location gives the
        // thumbnail's rectangle in this view's space, where the transition margins apply.
        val ownLocation = IntArray(2).also { getLocationOnScreen(it) }
        val location = IntArray(2).also { external.getLocationOnScreen(it) }
        val left = location[0] - ownLocation[0]
        val top = location[1] - ownLocation[1]
        return Rect(left, top, left + external.width, top + external.height)
    }

    /**
     * Where the transition image's picture stands once fitted into the viewer, as the pager shows it.
     */
    private fun fittedRect(): Rect {
        val drawable = transitionImageView.drawable
        // Without a drawable of real size, the picture is taken to fill the whole view.
        if (drawable == null || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return Rect(0, 0, width, height)
        }
        // The smaller ratio keeps the whole picture visible, as FIT_CENTER does in the pager. A
        // 2000x1000 picture in a 1000x1800 view scales by 0.5 to 1000x500, placed at left 0 and
        // top 650.
        val scale = min(
            width.toFloat() / drawable.intrinsicWidth,
            height.toFloat() / drawable.intrinsicHeight
        )
        val fittedWidth = (drawable.intrinsicWidth * scale).toInt()
        val fittedHeight = (drawable.intrinsicHeight * scale).toInt()
        val left = (width - fittedWidth) / 2
        val top = (height - fittedHeight) / 2
        return Rect(left, top, left + fittedWidth, top + fittedHeight)
    }

    companion object {
        /**
         * Durations in milliseconds for the open and close transitions and for swipe animations.
         * The dismiss threshold is height divided by SWIPE_DISMISS_PART.
         */
        private const val TRANSITION_DURATION = 250L
        private const val SWIPE_DURATION = 200L
        private const val SWIPE_DISMISS_PART = 4
    }
}

/**
 * Builds each page on demand as a FIT_CENTER ImageView filled by data.imageLoader. The view itself
 * is the page key, which isViewFromObject checks by identity.
 */
private class ImagesPagerAdapter(private val data: BuilderData<*>) : PagerAdapter() {

    override fun getCount(): Int = data.images.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        data.imageLoader.loadImage(imageView, data.images[position])
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removing the view lets ViewPager discard pages that move out of its kept range.
        container.removeView(item as View)
    }
}
