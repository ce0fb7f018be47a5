package ru.telbevia.app.presentation.utills.perfmon

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports a view's first draw: started when its first draw pass runs, finished once that frame
 * has been handed on. The listener removes itself after the first draw.
 */
class FirstDrawListener private constructor(
    private val view: View,
    private val callback: OnFirstDrawCallback,
) : ViewTreeObserver.OnDrawListener {

    private val handler = Handler(Looper.getMainLooper())
    private var isFirstDraw = true

    override fun onDraw() {
        if (!isFirstDraw) return
        isFirstDraw = false
        callback.onDrawingStarted()
        handler.postAtFrontOfQueue { callback.onDrawingFinished() }
        // An OnDrawListener cannot be removed while the draw pass is running.
        handler.post { view.viewTreeObserver.removeOnDrawListener(this) }
    }

    interface OnFirstDrawCallback {
        fun onDrawingStarted()

        fun onDrawingFinished()
    }

    companion object {
        fun attach(view: View, callback: OnFirstDrawCallback) {
            view.viewTreeObserver.addOnDrawListener(FirstDrawListener(view, callback))
        }
    }
}
