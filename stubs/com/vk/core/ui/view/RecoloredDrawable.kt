// Stand-in for com.vk.core.ui.view.RecoloredDrawable of VK core UI, which no registry serves: a drawable drawn in the given colour.
package com.vk.core.ui.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import androidx.annotation.ColorInt

class RecoloredDrawable(drawable: Drawable?, @ColorInt color: Int) : InsetDrawable(drawable?.mutate(), 0) {

    init {
        setTint(color)
    }
}
