package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Takes the screenshot of the activity a campaign is shown over: its root view drawn into a bitmap.
 */
class SettingsController(
    private val feedbackActivityHelper: ActivityHost,
    private val feedbackSettings: ViewSettings
) : BitmapSource {
    override fun getBitmap(): Bitmap {
        val rootView = feedbackActivityHelper.activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))
        return bitmap
    }
}
