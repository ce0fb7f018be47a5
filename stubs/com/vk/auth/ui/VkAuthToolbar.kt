// Stand-in for com.vk.auth.ui.VkAuthToolbar of VK SuperApp Kit's auth UI, which no registry serves: a
// plain toolbar that shows the picture it is given as its logo and hides its navigation icon on request.
package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class VkAuthToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    fun setPicture(picture: Drawable?) {
        logo = picture
    }

    fun setNavigationIconVisible(visible: Boolean) {
        if (!visible) navigationIcon = null
    }
}
