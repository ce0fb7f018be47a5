// Stand-in for com.vk.auth.ui.fastloginbutton.VkFastLoginButton of VK SuperApp Kit (VK Connect),
// which no registry serves. A plain view: a click starts no VK sign-in, so the app stays not
// signed in.
package com.vk.auth.ui.fastloginbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VkFastLoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
