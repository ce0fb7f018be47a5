package xyz.dramenia.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Callback, который ожидает результат выбора изображения и передаёт
 * его действию, заданному в трекере
 */
internal class UriResultCallback(private val tracker: ActivityTracker) :
    ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        tracker.uriCallback?.invoke(result)
    }
}
