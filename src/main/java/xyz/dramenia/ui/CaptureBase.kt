package xyz.dramenia.ui

import android.graphics.Bitmap
import android.view.View

/**
 * A screenshot source over the activity of [feedbackActivityHelper]: [captureBitmap] takes the
 * picture of [targetView], the activity's root view.
 */
abstract class CaptureBase(protected val feedbackActivityHelper: ActivityHost) : BitmapSource {

    protected fun targetView(): View = feedbackActivityHelper.activity.window.decorView.rootView

    abstract fun captureBitmap(): Bitmap

    override fun getBitmap(): Bitmap = captureBitmap()
}
