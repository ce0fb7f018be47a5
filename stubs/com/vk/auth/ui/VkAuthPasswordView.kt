// Stand-in for com.vk.auth.ui.VkAuthPasswordView of VK SuperApp Kit's auth UI, which no registry serves:
// the frame around a password field, whose background the screens switch between normal and error.
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes

class VkAuthPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setPasswordBackgroundId(@DrawableRes backgroundId: Int) {
        setBackgroundResource(backgroundId)
    }
}
