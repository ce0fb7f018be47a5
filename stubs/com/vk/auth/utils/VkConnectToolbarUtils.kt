// Stand-in for com.vk.auth.utils.VkConnectToolbarUtils of VK SuperApp Kit's auth UI, which no registry
// serves: the auth sheets' toolbar picture; no VK logo is carried here, so there is none.
package com.vk.auth.utils

import android.content.Context
import android.graphics.drawable.Drawable

object VkConnectToolbarUtils {
    fun getToolbarPicture(context: Context): Drawable? = null
}
