package ru.telbevia.app.presentation.ui.home.customcamera

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.IOException

/**
 * Shows the live picture of [camera] on its surface. The preview starts when the surface is
 * created and restarts when the surface changes; the activity stops it and releases the camera.
 */
@Suppress("DEPRECATION")
class CameraPreview(context: Context, private val camera: Camera) : SurfaceView(context), SurfaceHolder.Callback {

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: IOException) {
            // the surface is gone; surfaceChanged starts the preview again
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (holder.surface == null) return
        try {
            camera.stopPreview()
        } catch (e: Exception) {
            // the preview was not running
        }
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: Exception) {
            // the camera is released; the activity opens it again on resume
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
}
