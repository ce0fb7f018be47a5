/*
 * Bundles the AR helpers used from an Activity. They map ARCore exceptions to user-facing string
 * resources, build an intent that opens a model in Scene Viewer, and request an ARCore install.
 * ensureArInstalled is the only method that needs the held activity, because the ARCore install
 * flow is started from it.
 */
package ru.telbevia.app.domain.screens.catalog.product.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import ru.telbevia.app.R

class ArInteractor(
    private val activity: Activity,
) {
    private var callback: ((Any?) -> Any)? = null

    @StringRes
    fun getExceptionMessageRes(exception: Exception): Int {
        return when (exception) {
            is UnavailableUserDeclinedInstallationException -> R.string.ar_exception_install_services
            is UnavailableApkTooOldException -> R.string.ar_exception_install_ar_core
            is UnavailableSdkTooOldException -> R.string.ar_exception_update_app
            is UnavailableDeviceNotCompatibleException -> R.string.ar_exception_not_support_ar
            is CameraNotAvailableException -> R.string.ar_exception_camera_not_available
            else -> R.string.ar_exception_failed_create_session
        }
    }

    fun setCallback(callback: ((Any?) -> Any)?) {
        this.callback = callback
    }

    fun buildSceneViewerIntent(previewAr: String): Intent {
        // For example, previewAr "model.glb" yields
        // SCENE_VIEWER_URL?file=model.glb&mode=ar_preferred, with the value URL-encoded by
        // appendQueryParameter. Because setPackage pins the target, the intent resolves only if
        // that package is installed.
        val uri = Uri.parse(SCENE_VIEWER_URL)
            .buildUpon()
            .appendQueryParameter("file", previewAr)
            .appendQueryParameter("mode", "ar_preferred")
            .build()

        return Intent(Intent.ACTION_VIEW).apply {
            data = uri
            setPackage(GOOGLE_QUICK_SEARCH)
        }
    }

    /**
     * Returns true only when ARCore is already installed. INSTALL_REQUESTED yields false: an
     * install flow was started from the activity, so the check should run again after the activity
     * resumes. With OPTIONAL behavior the user may decline, which surfaces as
     * UnavailableUserDeclinedInstallationException.
     */
    @Throws(UnavailableDeviceNotCompatibleException::class, UnavailableUserDeclinedInstallationException::class)
    fun ensureArInstalled(): Boolean {
        val installStatus =
            ArCoreApk.getInstance().requestInstall(
                activity,
                false,
                ArCoreApk.InstallBehavior.OPTIONAL,
                ArCoreApk.UserMessageType.FEATURE,
            )
        return when (installStatus) {
            ArCoreApk.InstallStatus.INSTALL_REQUESTED -> false
            ArCoreApk.InstallStatus.INSTALLED -> true
        }
    }

    companion object {
        private const val SCENE_VIEWER_URL = "https://arvr.google.com/scene-viewer/1.0"
        private const val GOOGLE_QUICK_SEARCH = "com.google.android.googlequicksearchbox"
    }
}
