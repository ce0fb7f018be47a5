package xyz.dramenia.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Callback, который ожидает результат выбора нескольких изображений и передаёт
 * его действию, заданному в трекере
 */
internal class UriListResultCallback(private val tracker: ActivityTracker) :
    ActivityResultCallback<List<Uri>> {

    override fun onActivityResult(result: List<Uri>) {
        tracker.uriListCallback?.invoke(result)
    }
}
