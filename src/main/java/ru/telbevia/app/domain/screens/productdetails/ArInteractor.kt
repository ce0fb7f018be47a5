/*
 * Wraps ARCore and Scene Viewer for the product details screen. It maps ARCore exceptions to
 * user-facing string resources, builds an intent that opens a 3D model in Scene Viewer, and asks
 * ARCore to install itself when needed. Failures during the install request go to a listener that
 * callers register through setErrorListener.
 */
package ru.telbevia.app.domain.screens.productdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
    /**
     * Null until setErrorListener is called. While it is null, install failures show up only as a
     * false return.
     */
    private var errorListener: ((Exception) -> Unit)? = null

    /**
     * Any exception not listed here, including ones unrelated to ARCore, maps to the generic
     * failed-to-create-session message.
     */
    fun toErrorMessageRes(exception: Exception) =
        when (exception) {
            is UnavailableUserDeclinedInstallationException -> R.string.ar_exception_install_services
            is UnavailableApkTooOldException -> R.string.ar_exception_install_ar_core
            is UnavailableSdkTooOldException -> R.string.ar_exception_update_app
            is UnavailableDeviceNotCompatibleException -> R.string.ar_exception_not_support_ar
            is CameraNotAvailableException -> R.string.ar_exception_camera_not_available
            else -> R.string.ar_exception_failed_create_session
        }

    /**
     * previewAr becomes the file query parameter. The mode ar_preferred lets Scene Viewer fall
     * back to a plain 3D view where AR is unavailable.
     */
    fun createSceneViewerIntent(previewAr: String): Intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://arvr.google.com/scene-viewer/1.0").buildUpon()
            .appendQueryParameter("file", previewAr)
            .appendQueryParameter("mode", "ar_preferred")
            .build()

        `package` = "com.google.android.googlequicksearchbox"
    }

    /**
     * Returns true only when ARCore is already installed. INSTALL_REQUESTED returns false because
     * ARCore has paused the activity to show its install flow, and the check must be repeated when
     * the activity resumes. Exceptions, such as a declined installation, go to the listener and
     * also produce false.
     */
    fun requestArInstall(): Boolean {
        try {
            // Install ArCore SDK if needed
            return when (ArCoreApk.getInstance().requestInstall(
                activity,
                false,
                ArCoreApk.InstallBehavior.OPTIONAL,
                ArCoreApk.UserMessageType.FEATURE
            )) {
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> false
                ArCoreApk.InstallStatus.INSTALLED -> true
            }
        } catch (ex: Exception) {
            errorListener?.invoke(ex)
        }

        return false
    }

    fun setErrorListener(listener: ((Exception) -> Unit)?) {
        errorListener = listener
    }
}
