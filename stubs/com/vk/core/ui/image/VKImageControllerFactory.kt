// Stand-in for com.vk.core.ui.image.VKImageControllerFactory of VK core UI, which no registry serves: makes an image controller for a context; only the member the carried code calls.
package com.vk.core.ui.image

import android.content.Context
import android.view.View

interface VKImageControllerFactory<V : View> {
    fun create(context: Context): VKImageController<V>
}
