// Stand-in for com.vk.permission.PermissionHelper of VK's permission library, which no registry
// serves: the permission groups the kit asks for and the request. Granted permissions answer at
// once; otherwise the system is asked and the caller is answered "denied" (the library's result
// routing back to the caller is not here).
package com.vk.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    private const val REQUEST_CODE = 1

    fun getCameraPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        @StringRes rationaleRes: Int,
        @StringRes settingsRes: Int,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
            onDenied()
        }
    }
}
