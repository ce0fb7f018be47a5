// Stand-in for com.vk.superapp.bridges.SuperappUiImageBridge of VK SuperApp Kit, which no registry serves: the host app's bridge, set by its setter; only the members the carried code calls.
package com.vk.superapp.bridges

import android.view.View
import com.vk.core.ui.image.VKImageControllerFactory

interface SuperappUiImageBridge {
    val imageControllerFactory: VKImageControllerFactory<View>
}
