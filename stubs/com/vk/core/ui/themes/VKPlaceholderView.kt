// Stand-in for com.vk.core.ui.themes.VKPlaceholderView of VK core UI, which no registry serves: an empty view that
// marks where a layout's image goes and is replaced by the view given, which takes its place and size.
package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class VKPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun replaceWith(view: View) {
        val parent = parent as? ViewGroup ?: return
        val index = parent.indexOfChild(this)
        parent.removeViewAt(index)
        view.id = id
        parent.addView(view, index, layoutParams)
    }
}
