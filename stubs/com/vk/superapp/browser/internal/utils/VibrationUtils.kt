// Stand-in for com.vk.superapp.browser.internal.utils.VibrationUtils of VK SuperApp Kit, which the
// repo does not carry: the taptic feedback a mini app asks for. Each pattern is one short plain
// vibration (its length only); false where the device has no vibrator.
package com.vk.superapp.browser.internal.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

internal class VibrationUtils {

    enum class VibrationPattern(val durationMs: Long) {
        SELECTION(10L),
        LIGHT(20L),
        MEDIUM(40L),
        HEAVY(60L),
        ERROR(100L),
        SUCCESS(100L),
        WARNING(100L)
    }

    fun vibrate(context: Context, pattern: VibrationPattern): Boolean {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return false
        if (!vibrator.hasVibrator()) return false
        vibrator.vibrate(VibrationEffect.createOneShot(pattern.durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
        return true
    }
}
