// Stand-in for com.vk.superapp.api.dto.app.WebPhoto of VK SuperApp Kit, which no registry serves:
// a photo given by its image sizes.
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPhoto(val image: WebImage) : Parcelable
