/*
 * Reports whether camera and microphone permissions are both granted, paired with the permissions
 * checked.
 */
package com.caltazo.sdkv2.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsChecker {

    private infix fun Context.hasAllPermissions(
        permissions: List<String>,
    ): Pair<Boolean, Array<String>> = if (permissions.isEmpty()) {
        true to emptyArray()
    } else permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED } to permissions.toTypedArray()

    fun hasCameraAndAudioPermissions(context: Context): Pair<Boolean, Array<String>> {
        val permissions = listOfNotNull(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        return context hasAllPermissions permissions
    }
}
