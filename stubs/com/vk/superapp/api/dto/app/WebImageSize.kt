// Stand-in for com.vk.superapp.api.dto.app.WebImageSize of VK SuperApp Kit, which no registry
// serves: one size of an image (its url and size in pixels).
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebImageSize(val url: String, val width: Int, val height: Int) : Parcelable {
    companion object {
        /** The size used when an image has none: no url. */
        fun getDefault(): WebImageSize = WebImageSize("", 0, 0)
    }
}
