/*
 * Turns the device torch on and off through the legacy Camera API, asking for camera permission
 * first. A public call runs the permission prompt on the main thread, then changes the torch on a
 * single-thread scheduler and reports SUCCESS or NO_PERMISSIONS. The object keeps the open camera
 * and its preview texture as shared state. Turning on opens the camera, starts a preview and sets
 * torch mode. Turning off sets the flash off and releases both. The torch counts as on only while
 * a held camera reports torch mode.
 */
package com.vk.superapp.browser.internal.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.vk.permission.PermissionHelper
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.R
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

internal object FlashlightUtils {
    /**
     * One thread for every camera read and write, so isFlashlightEnabled and setTorch never run at
     * the same time against camera.
     */
    private val singleScheduler = Schedulers.single()

    /**
     * Non-null only while the torch is on or being switched; null makes isTorchOn return false.
     */
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null

    fun hasFlashlight(): Boolean {
        return SuperappBrowserCore.context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    // Switches the torch off when it is currently on or when forced.
    fun turnOffFlashlight(
        activity: Activity,
        force: Boolean
    ): Single<EnableFlashlightResult> =
        isFlashlightEnabled()
            .flatMap { isFlashlightEnabled ->
                if (isFlashlightEnabled || force) {
                    // Turning off still goes through the permission prompt; a denial returns
                    // NO_PERMISSIONS and leaves the camera as it is.
                    enableWithPermissions(activity, false)
                } else {
                    Single.just(EnableFlashlightResult.SUCCESS)
                }
            }

    fun turnOnFlashlight(activity: Activity): Single<EnableFlashlightResult> =
        enableWithPermissions(activity, true)

    private fun enableWithPermissions(
        activity: Activity,
        enable: Boolean
    ): Single<EnableFlashlightResult> =
        observePermissionRequest(activity).flatMap { enable.onPermissionsResult(it) }

    private fun setTorchAsync(enable: Boolean): Completable {
        // An exception from setTorch becomes an error of this Completable, and so of the Single
        // built on it in onPermissionsResult.
        return Completable.fromAction { setTorch(enable) }
            .subscribeOn(singleScheduler)
    }

    private fun observePermissionRequest(activity: Activity): Single<Boolean> =
        Single.create<Boolean> { requestPermissions(activity, it) }
            .subscribeOn(AndroidSchedulers.mainThread())

    /**
     * The receiver is the wanted torch state and the argument is the prompt outcome; for example,
     * true.onPermissionsResult(false) gives NO_PERMISSIONS without calling setTorch.
     */
    private fun Boolean.onPermissionsResult(
        permissionsGranted: Boolean
    ): Single<EnableFlashlightResult> =
        if (permissionsGranted) {
            setTorchAsync(this).andThen(Single.just(EnableFlashlightResult.SUCCESS))
        } else {
            Single.just(EnableFlashlightResult.NO_PERMISSIONS)
        }

    /**
     * A failure is only logged and can leave camera null, so the run block in setTorch is skipped
     * and its Exception is thrown instead.
     */
    private fun openCamera() {
        try {
            camera = Camera.open()
            surfaceTexture = SurfaceTexture(0)
            camera?.setPreviewTexture(surfaceTexture)
            camera?.startPreview()
        } catch (t: Throwable) {
            WebLogger.logWarning("error: $t")
        }
    }

    private fun requestPermissions(activity: Activity, emitter: SingleEmitter<Boolean>) {
        if (emitter.isDisposed) return

        // An activity that is finishing or destroyed cannot show a prompt, so the request counts
        // as denied.
        if (activity.isFinishing || activity.isDestroyed) {
            emitter.onSuccess(false)
            return
        }

        PermissionHelper.getCameraPermissions().also {
            PermissionHelper.requestPermissions(
                activity,
                it,
                R.string.permissions_flashlight,
                R.string.permissions_flashlight,
                { emitter.onSuccess(true) },
                { emitter.onSuccess(false) }
            )
        }
    }

    /**
     * Gives false when no camera is held.
     */
    private fun isTorchOn() = camera?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH

    private fun setTorch(enable: Boolean) {
        if (enable) {
            if (camera?.parameters?.flashMode != Camera.Parameters.FLASH_MODE_TORCH) {
                openCamera()
                // Camera.getParameters returns a copy, so the changed mode only takes effect once
                // it is written back with the setter.
                camera?.parameters?.run {
                    flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    camera?.parameters = this
                } ?: throw Exception()
            }
        } else {
            // With no camera held, for example on a forced turn-off, one is opened just to set the
            // flash off and then release it.
            if (camera == null) {
                openCamera()
            }
            camera?.parameters?.run {
                flashMode = Camera.Parameters.FLASH_MODE_OFF
                camera?.parameters = this
            } ?: throw Exception()
            // Nulling both fields after release lets the next turn-on open a fresh camera.
            camera?.stopPreview()
            camera?.release()
            camera = null
            surfaceTexture?.release()
            surfaceTexture = null
        }
    }

    /**
     * Reads the torch state on the same scheduler that setTorch uses, so the answer reflects any
     * earlier toggle.
     */
    fun isFlashlightEnabled(): Single<Boolean> =
        Single.fromCallable { isTorchOn() }
            .subscribeOn(singleScheduler)

    enum class EnableFlashlightResult {
        SUCCESS, NO_PERMISSIONS
    }
}
