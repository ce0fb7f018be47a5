/*
 * Carries the optional widget settings through the launch intent; the activity builds its widget
 * URL from them.
 */
package com.caltazo.sdkv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EyezonSDKData(
    val buttonId: String? = null,
    val widgetUrl: String? = null,
    val productUrl: String? = null,
    val hmsToken: String? = null,
    val fcmToken: String? = null,
): Parcelable
