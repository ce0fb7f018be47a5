// Stand-in for com.vk.auth.ui.password.askpassword.VkAskPasswordView of VK SuperApp Kit's auth UI (the
// ask-password form), which no registry serves: a plain view that keeps the data it is given; the kit's
// ask-password presenter is not built here, so no password is checked.
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class VkAskPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var askPasswordData: VkAskPasswordData? = null

    fun setAskPasswordData(data: VkAskPasswordData) {
        askPasswordData = data
    }
}
