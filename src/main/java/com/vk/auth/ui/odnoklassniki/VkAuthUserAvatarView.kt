/*
 * Avatar container view that inflates its own layout and then swaps the placeholder for the view
 * of an image controller. The controller comes from the uiImageBridge factory. The selected icon
 * is looked up from the same inflated layout.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vk.auth.client.R
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.utils.styledContext

internal class VkAuthUserAvatarView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(styledContext(ctx), attrs, defStyleAttr) {

    private val imageController: VKImageController<View>
    private val selectedIcon: ImageView

    init {
        // Renders this view and its children in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.vk_auth_user_avatar_view, this)
        val avatarPlaceholder = findViewById<VKPlaceholderView>(R.id.avatar_placeholder)
        imageController = uiImageBridge().getFactory().create(context)
        val imageControllerView = imageController.view
        selectedIcon = findViewById(R.id.selected_icon)
        // The placeholder and the controller's view must both exist at this point, because
        // replaceWith is called on one with the other.
        avatarPlaceholder.replaceWith(imageControllerView)
    }
}
