// Stand-in for com.vk.auth.base.BaseAuthFragment of VK SuperApp Kit's auth UI, which no registry serves:
// a plain Fragment base of the kit's auth screens with the members the carried screens override or call
// (the screen's background colour, the binder of its landing image); the kit's screens are not opened
// here, so no sign-in runs.
package com.vk.auth.base

import android.graphics.Color
import android.widget.ImageView
import androidx.fragment.app.Fragment

abstract class BaseAuthFragment<P : AuthPresenter<*>> : Fragment(), AuthView {

    open val backgroundColor: Int
        get() = Color.TRANSPARENT

    /** Binds the screen's image: none is set here, so the layout's own stays. */
    fun imageBinder(): ImageBinder = ImageBinder()

    class ImageBinder {
        fun bind(imageView: ImageView) = Unit
    }
}
